/*
 * Models one step of a route leg, as Gson reads it from the directions JSON.
 */
package app.talvelor.bike.models.gmapsresponse

import app.talvelor.bike.models.LatLngModel
import com.google.gson.annotations.SerializedName

/**
 * Both endpoints parse into LatLngModel, and the step's own polyline reuses the OverviewPolyline
 * type.
 */
data class Step(
    val distance: Distance,
    val duration: Duration,
    @SerializedName("end_location")
    val endLocation: LatLngModel,
    @SerializedName("html_instructions")
    val htmlInstructions: String,
    val maneuver: String,
    val polyline: OverviewPolyline,
    @SerializedName("start_location")
    val startLocation: LatLngModel,
    @SerializedName("travel_mode")
    val travelMode: String
)
