/*
 * Holds the reply to starting a ride: a message, a started flag, and a TestRideZone that may be
 * null.
 */
package app.talvelor.bike.models.testRide

data class StartRideResponseModel(
    val message: String,
    val ride_started: Boolean,
    val test_ride_zone: TestRideZone?
)
