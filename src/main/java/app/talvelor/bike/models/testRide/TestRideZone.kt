/*
 * Describes a zone centre; any field left out defaults to radius 100, zone_id 0 and an empty
 * preferred_routes list.
 */
package app.talvelor.bike.models.testRide

data class TestRideZone(
    val latitude: Double,
    val longitude: Double,
    val geo_zone_radius: Int = 100,
    val zone_id: Int = 0,
    val preferred_routes: List<Route> = arrayListOf()
)
