package app.talvelor.bike.models.referrals

import com.google.gson.annotations.SerializedName

/** One page of the referral banner carousel: its title, subtitle and image. */
data class ReferralBannerDataModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("image_url") val imageUrl: String,
)
