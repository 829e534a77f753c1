/*
 * Request body applying a coupon by id to a journey, with the keys coupon_id and journey_id; it
 * also implements Serializable. journey_id is null by default, so with Gson's default settings it
 * is left out until set.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponApplyRequest extends BaseRequest implements Serializable {
    @SerializedName("coupon_id")
    private Integer coupon_id;

    @SerializedName("journey_id")
    private String journey_id = null;

    public Integer getCoupon_id() {
        return coupon_id;
    }

    public String getJourney_id() {
        return journey_id;
    }

    public void setCoupon_id(Integer coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setJourney_id(String journey_id) {
        this.journey_id = journey_id;
    }
}
