/*
 * Holds the reply to ending a ride: a message and whether the ride ended.
 */
package app.talvelor.bike.models.testRide

data class EndRideResponseModel(
    val message: String,
    val ride_ended: Boolean
)
