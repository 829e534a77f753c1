/*
 * Describes one referral benefit entry decoded by Gson. Every field is nullable, so a key missing
 * from the JSON leaves that property null.
 */
package app.talvelor.bike.models.referrals

import com.google.gson.annotations.SerializedName

/**
 * Most keys are snake_case, but shareTextPrefix is matched in camel case and referralId reads the
 * key spelled referal_id, so keys must match these exact strings.
 */
data class ReferralBenefitModel(
    @SerializedName("service_name")
    val serviceName: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("title_color")
    val titleColor: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("cta_text")
    val ctaText: String?,
    @SerializedName("cta_image_url")
    val ctaImageUrl: String?,
    @SerializedName("shareTextPrefix")
    val shareTextPrefix: String?,
    @SerializedName("referal_id")
    val referralId: String?,
    @SerializedName("service_type")
    val serviceType: String?,
) {
    companion object {
        const val TYPE_RENTAL = "rental"
        const val TYPE_SHARED = "shared"
    }
}
