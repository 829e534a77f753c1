/*
 * Holds one referral entry parsed by Gson, with each property bound to the JSON key in its
 * SerializedName annotation, so a key spelled differently from its property, such as referal_id,
 * must match the payload exactly.
 */
package app.talvelor.bike.models.referrals

import com.google.gson.annotations.SerializedName

data class UserReferralModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("referred_timestamp")
    val referredTimestamp: Long,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("shareTextPrefix")
    val shareTextPrefix: String?,
    @SerializedName("referal_id")
    val referralId: String?,
    @SerializedName("service_type")
    val serviceType: String?,
    @SerializedName("refer_again_cta_enabled")
    val referAgainCtaEnabled: Boolean?,
){
    /**
     * Status strings kept beside the model; nothing in this class compares status against them.
     */
    companion object{
        const val STATUS_SUCCESS = "success"
        const val STATUS_PENDING = "pending"
    }
}
