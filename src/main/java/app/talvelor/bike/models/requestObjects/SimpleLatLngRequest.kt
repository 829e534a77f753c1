/*
 * Holds one coordinate pair that Gson maps to the JSON keys latitude and longitude.
 */
package app.talvelor.bike.models.requestObjects

import com.google.gson.annotations.SerializedName

data class SimpleLatLngRequest(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
