/*
 * Holds one coupon offer as Gson reads it from JSON, each property bound to the snake_case key in
 * its @SerializedName annotation. Text, color and value fields stay raw strings, so any parsing or
 * formatting happens where they are shown.
 */
package app.talvelor.bike.models.onRideCouponModel

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and a key missing from the JSON leaves its property null. Readers
 * must handle null for each one, including the Boolean flags isCouponApplied and showRemoveButton,
 * where null is neither true nor false.
 */
data class Offer(
    @SerializedName("apply_cta_text")
    var applyCtaText: String?,
    @SerializedName("apply_cta_text_color")
    var applyCtaTextColor: String?,
    @SerializedName("balance_text")
    var balanceText: String?,
    @SerializedName("balance_text_color")
    var balanceTextColor: String?,
    @SerializedName("balance_value")
    var balanceValue: String?,
    @SerializedName("balance_value_color")
    var balanceValueColor: String?,
    @SerializedName("bg_color")
    var bgColor: String?,
    @SerializedName("bg_stroke")
    var bgStroke: String?,
    @SerializedName("coupon_code")
    var couponCode: String?,
    @SerializedName("promo_code")
    var promoCode: String?,
    @SerializedName("coupon_code_stroke")
    var couponCodeStroke: String?,
    @SerializedName("is_coupon_applied")
    var isCouponApplied: Boolean?,
    @SerializedName("ride_left_text")
    var rideLeftText: String?,
    @SerializedName("ride_left_text_color")
    var rideLeftTextColor: String?,
    @SerializedName("ride_left_value")
    var rideLeftValue: String?,
    @SerializedName("ride_left_value_color")
    var rideLeftValueColor: String?,
    @SerializedName("sub_title")
    var subTitle: String?,
    @SerializedName("sub_title_color")
    var subTitleColor: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("title_color")
    var titleColor: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("show_remove_button")
    var showRemoveButton: Boolean?
)
