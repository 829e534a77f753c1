/*
 * Top-level referral benefits payload that nests the benefit entries and the banner model under a
 * page title, an image and flags.
 */
package app.talvelor.bike.models.referrals

import com.google.gson.annotations.SerializedName

/**
 * The false default applies only when this class is built from Kotlin code.
 */
data class ReferralBenefitsResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("show_referral_details")
    val showReferralDetails: Boolean?,

    @SerializedName("referral_benefits")
    val referralBenefits: MutableList<ReferralBenefitModel>,
    @SerializedName("referral_banner")
    val referralBanner: ReferralBannerModel,
    @SerializedName("is_show_tiered_benefits")
    val isShowTieredBenefits: Boolean = false,
)
