package app.talvelor.bike.models.kyc

/** The upload URL that the KYC image is sent to. */
data class KycUploadUrlResponse(
    val url: String
)
