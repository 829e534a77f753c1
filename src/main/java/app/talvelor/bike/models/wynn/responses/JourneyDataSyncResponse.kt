/*
 * Wraps a status code and an optional message around optional per-journey results.
 */
package app.talvelor.bike.models.wynn.responses

data class JourneyDataSyncResponse(
    val status : Int,
    val message: String?,
    val data  : List<JourneyResponseData>?
)
