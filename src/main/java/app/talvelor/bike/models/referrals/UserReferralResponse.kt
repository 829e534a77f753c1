/*
 * Holds a referral summary read by Gson, binding each property to the JSON key named in its
 * SerializedName annotation.
 */
package app.talvelor.bike.models.referrals

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that property null.
 */
data class UserReferralResponse(
    @SerializedName("tot_referred_rental")
    val totalReferredRental: Int?,
    @SerializedName("tot_referred_shared")
    val totalReferredShared: Int?,
    @SerializedName("referrals_title")
    val referralsTitle:String?,
    @SerializedName("referrals_cta_text")
    val referralsCtaText:String?,
    @SerializedName("referrals_image_url")
    val referralsImageUrl:String?,
    @SerializedName("referrals")
    val referrals: List<UserReferralModel>?
)
