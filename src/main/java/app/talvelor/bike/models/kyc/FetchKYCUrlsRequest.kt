package app.talvelor.bike.models.kyc

/**
 * Body of the KYC upload-URL calls: which user, which national card and which service the
 * upload is for; callers set only the ones they know.
 */
data class FetchKYCUrlsRequest(
    var user_id: String? = null,
    var nat_card_id: Int? = null,
    var service_type: Int? = null
)
