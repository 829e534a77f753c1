/*
 * Holds one zones-and-bikes payload: the city-boundary flag, polygons, operating zones, bike
 * categories, the zones with their bikes, and the bikes outside any zone. Equality and hashing are
 * written by hand so that the category IntArray is compared by its contents rather than by
 * reference. Both methods walk the same fields in the same order, so two equal objects always
 * share a hash code.
 */
package app.talvelor.bike.models.zonesAndBikesResponse

import app.talvelor.bike.models.newbikelocationresponse.Polygon

data class ZonesAndBikesResponse(
        var is_in_city_boundary: Boolean,
        var polygons: MutableList<Polygon>,
        var operations_zones: MutableList<OperatingZone>,
        var available_bike_categories: IntArray?,
        var default_bike_category: Int,
        var zones: MutableList<ZoneDetail>,
        var outside_move_bikes: MutableList<BikeDetail>,
        var outside_miracle_bikes: MutableList<BikeDetail>,
        var outside_dex_bikes: MutableList<BikeDetail>?,
        var check_for_vehicle_type: Boolean
) {
    // Array contents are compared by value; outside_dex_bikes is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or an object of any other class fails here, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as ZonesAndBikesResponse

        if (is_in_city_boundary != other.is_in_city_boundary) return false
        if (polygons != other.polygons) return false
        if (operations_zones != other.operations_zones) return false
        // Two null arrays count as equal here, and a null array never equals a non-null one.
        if (!available_bike_categories.contentEquals(other.available_bike_categories)) return false
        if (default_bike_category != other.default_bike_category) return false
        if (zones != other.zones) return false
        if (outside_move_bikes != other.outside_move_bikes) return false
        if (outside_miracle_bikes != other.outside_miracle_bikes) return false
        return check_for_vehicle_type == other.check_for_vehicle_type
    }

    override fun hashCode(): Int {
        var result = is_in_city_boundary.hashCode()
        result = 31 * result + polygons.hashCode()
        result = 31 * result + operations_zones.hashCode()
        // A null array hashes to 0, which matches the null case in equals.
        result = 31 * result + available_bike_categories.contentHashCode()
        result = 31 * result + default_bike_category
        result = 31 * result + zones.hashCode()
        result = 31 * result + outside_move_bikes.hashCode()
        result = 31 * result + outside_miracle_bikes.hashCode()
        result = 31 * result + check_for_vehicle_type.hashCode()
        return result
    }
}
