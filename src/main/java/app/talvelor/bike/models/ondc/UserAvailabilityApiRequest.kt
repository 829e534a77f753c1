package app.talvelor.bike.models.ondc

/**
 * Request body for the user availability API
 */
data class UserAvailabilityApiRequest(
    val language: String,
    val latitude : Double,
    val longitude : Double
)
