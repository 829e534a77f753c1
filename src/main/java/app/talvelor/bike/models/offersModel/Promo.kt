package app.talvelor.bike.models.offersModel

import com.google.gson.annotations.SerializedName

/**
 * One promo pass. type is "ACTIVATE", "ACTIVE" or "EXPIRED" and picks the card it is shown on; each
 * text comes with its colour string. Gson fills the fields, so the colours, typed non-null because
 * the cards parse them, are only as present as the server makes them.
 */
data class Promo(
	@field:SerializedName("type")
	var type: String?,

	@field:SerializedName("title")
	var title: String?,

	@field:SerializedName("title_color")
	var titleColor: String,

	@field:SerializedName("sub_title")
	var subTitle: String?,

	@field:SerializedName("sub_title_color")
	var subTitleColor: String,

	@field:SerializedName("promo_duration_text")
	var promoDurationText: String?,

	@field:SerializedName("promo_duration_text_color")
	var promoDurationTextColor: String,

	@field:SerializedName("view_details_cta_text")
	var viewDetailsCtaText: String?,

	@field:SerializedName("view_details_cta_text_color")
	var viewDetailsCtaTextColor: String,

	@field:SerializedName("show_active_cta")
	var showActiveCta: Boolean?,

	@field:SerializedName("activate_cta_text")
	var activateCtaText: String?,

	@field:SerializedName("activate_cta_text_color")
	var activateCtaTextColor: String,

	@field:SerializedName("activate_cta_bg_color")
	var activateCtaBgColor: String,

	@field:SerializedName("ride_left_text")
	var rideLeftText: String?,

	@field:SerializedName("ride_left_text_color")
	var rideLeftTextColor: String,

	@field:SerializedName("ride_left_value")
	var rideLeftValue: String?,

	@field:SerializedName("ride_left_value_color")
	var rideLeftValueColor: String,

	@field:SerializedName("balance_text")
	var balanceText: String?,

	@field:SerializedName("balance_text_color")
	var balanceTextColor: String,

	@field:SerializedName("balance_value")
	var balanceValue: String?,

	@field:SerializedName("balance_value_color")
	var balanceValueColor: String,

	@field:SerializedName("promo_status_text")
	var promoStatusText: String?,

	@field:SerializedName("promo_status_text_color")
	var promoStatusTextColor: String,

	@field:SerializedName("promo_status_bg_color")
	var promoStatusBgColor: String,

	@field:SerializedName("expired_text")
	var expiredText: String?,

	@field:SerializedName("expired_text_color")
	var expiredTextColor: String,

	@field:SerializedName("show_toast")
	var showToast: Boolean?,
) {
	/** True when this promo is already added to the user's cart (SaverPackInvoiceDetailsViewModel). */
	@field:SerializedName("is_added")
	var isAdded: Boolean? = null

	/** True when a coupon is applied to the saver pack invoice. */
	@field:SerializedName("is_coupon_applied")
	var isCouponApplied: Boolean? = null
}
