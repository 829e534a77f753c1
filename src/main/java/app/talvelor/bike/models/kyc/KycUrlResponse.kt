package app.talvelor.bike.models.kyc

import com.google.gson.annotations.SerializedName

/**
 * The signed upload addresses of the identity card's front and back and of the rider's photo.
 */
data class KycUrlResponse(
    @SerializedName("front")
    val front: String?,
    @SerializedName("back")
    val back: String?,
    @SerializedName("profile")
    val profile: String?
)
