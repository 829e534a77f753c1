/*
 * Holds optional upload URLs for three images and an expiry time; Gson maps each field from its
 * snake_case JSON key.
 */
package app.talvelor.bike.models.kycVerification

import com.google.gson.annotations.SerializedName

data class KycAwsUploadUrlResponse(
    @SerializedName("front_url")
    val frontUrl: String?,
    @SerializedName("back_url")
    val backUrl: String?,
    @SerializedName("profile_url")
    val profileUrl: String?,
    @SerializedName("expiry_time")
    val expiryTime: Long?
)
