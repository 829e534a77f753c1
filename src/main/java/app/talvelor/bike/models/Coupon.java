/*
 * Describes one coupon or promotion as Gson reads it from JSON. It holds codes, texts, conditions,
 * availability times, toast colour and message, a promo state and nested applied-coupon details.
 * Gson fills each annotated field by reflection, and each getter or setter reads or overwrites one
 * field. coupon_selected has no @SerializedName and is matched under its own field name.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Coupon implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private String type;
    @SerializedName("banner_text")
    private String bannerText;
    @SerializedName("url")
    private String url;
    @SerializedName("promo_code")
    private String promoCode;
    @SerializedName("condition_string")
    private String condition;
    @SerializedName("topup_condition")
    private String topupCondition;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON value: a number becomes a
     * Double, a string a String, an object a Map and an array a List. Callers must check the type
     * before using it.
     */
    @SerializedName("ride_condition")
    private Object rideCondition;
    /**
     * This Integer, and the two below, stay null when their keys are absent, unlike the primitive
     * id, which defaults to 0.
     */
    @SerializedName("is_ride_based")
    private Integer isRideBased;
    @SerializedName("discounted_price")
    private String discountedPrice;
    @SerializedName("promo_available_from")
    private Integer promoAvailableFrom;
    @SerializedName("promo_available_until")
    private Integer promoAvailableUntil;

    /**
     * A Long wrapper, so getPromo_end_time returns null when the key is missing. Unboxing that
     * null to long throws NullPointerException.
     */
    @SerializedName("promo_end_time")
    private Long promo_end_time;

    @SerializedName("name")
    private String name;
    @SerializedName("additional_info_1")
    private String additionalInfo1;
    @SerializedName("additional_info_2")
    private String additionalInfo2;
    @SerializedName("additional_info_3")
    private String additionalInfo3;
    @SerializedName("additional_info_4")
    private String additionalInfo4;

    @SerializedName("additional_info_5")
    private String additional_info_5;

    @SerializedName("description")
    private String description;

    @SerializedName("image_url")
    private String image_url;

    @SerializedName("toast_bg_color")
    private String toastBgColor;


    @SerializedName("toast_msg")
    private String toastMsg;

    @SerializedName("promo_state")
    private String promoState;

    /**
     * Gson builds this from the applied_coupon_details object, and it is null when the key is
     * absent. Java serialization of a Coupon succeeds only if this nested object is Serializable
     * too.
     */
    @SerializedName("applied_coupon_details")
    private AppliedCouponDetailsModel appliedCouponDetailsModel;


    public String getAdditionalInfo1() {
        return additionalInfo1;
    }

    public String getAdditionalInfo2() {
        return additionalInfo2;
    }

    public String getAdditionalInfo3() {
        return additionalInfo3;
    }

    public String getAdditionalInfo4() {
        return additionalInfo4;
    }

    public String getAdditional_info_5() {
        return additional_info_5;
    }

    public String getCondition() {
        return condition;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getName() {
        return name;
    }

    public Integer getPromoAvailableUntil() {
        return promoAvailableUntil;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public Long getPromo_end_time() {
        return promo_end_time;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToastBgColor() {
        return toastBgColor;
    }

    public void setToastBgColor(String toastBgColor) {
        this.toastBgColor = toastBgColor;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }

    public boolean isCoupon_selected() {
        return coupon_selected;
    }

    public void setCoupon_selected(boolean coupon_selected) {
        this.coupon_selected = coupon_selected;
    }

    private boolean coupon_selected;

    public String getPromoState() {
        return promoState;
    }

    public AppliedCouponDetailsModel getAppliedCouponDetailsModel() {
        return appliedCouponDetailsModel;
    }

    public void setAppliedCouponDetailsModel(AppliedCouponDetailsModel appliedCouponDetailsModel) {
        this.appliedCouponDetailsModel = appliedCouponDetailsModel;
    }
}
