/*
 * Immutable coordinate pair that Gson maps to the JSON keys lat and lng.
 */
package app.talvelor.bike.models

import com.google.gson.annotations.SerializedName

data class LatLngModel(
        @SerializedName("lat") val lat: Double,
        @SerializedName("lng") val lng: Double
)
