/*
 * Pairs an optional id and journey_id with a journey_processed Int declared non-null.
 */
package app.talvelor.bike.models.wynn.responses

data class JourneyResponseData(
    val id                  : Int?,
    val journey_id          : String?,
    val journey_processed   : Int
)
