package app.talvelor.bike.models.zonesandboundaries

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * Each coordinate arrives as a list of doubles, and any of the three fields may be null when its
 * JSON key is missing. Gson ignores Kotlin nullability, so these must be checked before use.
 */
data class ZonesAndBoundariesResponse(
    @SerializedName("city_boundary")
    val cityBoundary: List<List<Double>>?,
    @SerializedName("operational_zones")
    val operationalZones: List<List<List<Double>>>?,
    @SerializedName("red_zones")
    val redZones: List<List<List<Double>>>?
)

/**
 * Builds the map model from raw coordinate arrays. Each point is a list read as [latitude,
 * longitude], so [12.97, 77.59] becomes LatLng(12.97, 77.59). A point with fewer than two entries
 * throws IndexOutOfBoundsException. A missing list counts as empty; zone and point order are kept
 * as received.
 */
fun ZonesAndBoundariesResponse.transformToModel(): ZonesAndBoundariesModel {
    val redZonesList = (redZones ?: emptyList()).map { zone ->
        zone.map { coordinateSet -> LatLng(coordinateSet[0], coordinateSet[1]) }
    }
    val operationZoneList = (operationalZones ?: emptyList()).map { zone ->
        zone.map { coordinateSet -> LatLng(coordinateSet[0], coordinateSet[1]) }
    }
    // The city boundary is a single polygon, one level shallower than the zone lists.
    val cityBoundaryPointList = (cityBoundary ?: emptyList()).map { point -> LatLng(point[0], point[1]) }
    // Constructor argument order is boundary, operational zones, then red zones, which differs
    // from the order they are built in.
    return ZonesAndBoundariesModel(cityBoundaryPointList, operationZoneList, redZonesList)
}
