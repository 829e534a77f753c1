/*
 * A single latitude and longitude point, listed in TestRideZone.preferred_routes.
 */
package app.talvelor.bike.models.testRide

data class Route(
    val latitude: Double,
    val longitude: Double
)
