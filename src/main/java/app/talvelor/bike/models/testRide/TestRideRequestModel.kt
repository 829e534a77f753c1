/*
 * Bundles the app version, bike name and one latitude/longitude position.
 */
package app.talvelor.bike.models.testRide

data class TestRideRequestModel(
    val appVersion: String,
    val bike_name: String,
    val latitude: Double,
    val longitude: Double
)
