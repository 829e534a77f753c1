package app.talvelor.bike.models.zonesandboundaries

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
