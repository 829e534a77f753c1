/*
 * Carries an order id, a coupon name and a coupon service type id under snake_case JSON keys,
 * alongside whatever BaseRequest holds; callers fill it through the setters before it is sent.
 */
package app.talvelor.bike.models;

import app.talvelor.bike.models.requestObjects.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class CouponOnCheckoutRequest extends BaseRequest {
    /**
     * The ids are Integer wrappers, so each one stays null until its setter is called.
     */
    @SerializedName("order_id")
    private Integer orderId;
    @SerializedName("coupon_name")
    private String couponName;
    @SerializedName("coupon_service_type_id")
    private Integer couponServiceTypeId;

    public String getCouponName() {
        return couponName;
    }

    public Integer getCouponServiceTypeId() {
        return couponServiceTypeId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponServiceTypeId(Integer couponServiceTypeId) {
        this.couponServiceTypeId = couponServiceTypeId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
}
