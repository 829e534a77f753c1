package app.talvelor.bike.models.ondc

/**
 * Request body for the get allotted order API
 */
data class AllottedOrderApiRequest(
    val language: String,
    val latitude : Double,
    val longitude : Double
)
