/*
 * Holds the referral banner section of a JSON payload, which Gson maps through the SerializedName
 * keys so each property reads the snake_case field named beside it.
 */
package app.talvelor.bike.models.referrals

import com.google.gson.annotations.SerializedName

/**
 * Both lists are mutable, so callers can add, remove or reorder the decoded items in place.
 */
data class ReferralBannerModel(
    @SerializedName("referral_banner_data") val referralBannerDataModels: MutableList<ReferralBannerDataModel>,
    @SerializedName("benefits_steps") val benefitsSteps: MutableList<BenefitsStepModel>,
    @SerializedName("user_rank") val userRank: String,
    @SerializedName("position") val position: Int,
    @SerializedName("ecash_earned") val ecashEarned: String,
    @SerializedName("badge_progress") val badgeProgress: Int,
    @SerializedName("badge_color") val badgeColor: String,
    @SerializedName("badge_flag") val badgeFlag: Boolean,
    @SerializedName("default_badge_color") val defaultBadgeColor: String,
    @SerializedName("active_badge") val activeBadge: String,
    @SerializedName("initial_carousel_item") val initialCarouselItem: Int,
)
