/*
 * Coordinates to send, and accuracy and source default to null when omitted.
 */
package app.talvelor.bike.models.ondc.home

data class UpdateUserLocation(
    val latitude: Double?,
    val longitude: Double?,
    val accuracy: Float? = null,
    val source: String? = null
)
