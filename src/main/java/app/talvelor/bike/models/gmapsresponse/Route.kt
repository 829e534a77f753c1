/*
 * Holds one directions route that Gson parses from JSON, with @SerializedName mapping snake_case
 * keys onto camelCase properties.
 */
package app.talvelor.bike.models.gmapsresponse

import com.google.gson.annotations.SerializedName

/**
 * warnings and waypointOrder are typed List<Any>, so Gson fills them with untyped values.
 */
data class Route(
    val bounds: Bounds,
    val copyrights: String,
    val legs: List<Leg>,
    @SerializedName("overview_polyline")
    val overviewPolyline: OverviewPolyline,
    val summary: String,
    val warnings: List<Any>,
    @SerializedName("waypoint_order")
    val waypointOrder: List<Any>
)
