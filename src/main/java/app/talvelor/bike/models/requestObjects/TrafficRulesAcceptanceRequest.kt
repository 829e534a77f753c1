/*
 * Plain Gson request body with a position and an integer service type; it does not implement
 * Parcelable.
 */
package app.talvelor.bike.models.requestObjects

import com.google.gson.annotations.SerializedName

data class TrafficRulesAcceptanceRequest(
    @SerializedName("latitude")
    var latitude: Double,
    @SerializedName("longitude")
    var longitude: Double,
    @SerializedName("service_type")
    var serviceType: Int
)
