/*
 * Gson-mapped record for one zone request, with two coordinate pairs kept as strings alongside
 * integer flags and ids. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor, and keys missing from the JSON keep these defaults.
 */
package app.talvelor.bike.models.requestZone

import com.google.gson.annotations.SerializedName

data class ResponseForYuluZoneRequestModel(
    @SerializedName("address")
    val address: String = "",
    @SerializedName("is_user_ready_to_help")
    val isUserReadyToHelp: Int = 0,
    @SerializedName("latitude")
    val latitude: String = "",
    @SerializedName("user_longitude")
    val userLongitude: String = "",
    @SerializedName("user_latitude")
    val userLatitude: String = "",
    @SerializedName("user_id")
    val userId: Int = 0,
    @SerializedName("property_type")
    val propertyType: String = "",
    @SerializedName("comment")
    val comment: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("landmark")
    val landmark: String = "",
    @SerializedName("longitude")
    val longitude: String = "",
    @SerializedName("timestamp")
    val timestamp: Int = 0,
    @SerializedName("status")
    val status: String = ""
)
