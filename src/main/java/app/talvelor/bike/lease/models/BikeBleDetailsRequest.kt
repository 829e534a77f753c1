/*
 * Request body that Gson serializes with snake_case keys. isForReplacement is false unless the
 * caller sets it.
 */
package app.talvelor.bike.lease.models

import app.talvelor.bike.models.requestObjects.BaseRequest
import com.google.gson.annotations.SerializedName

data class BikeBleDetailsRequest(
    @SerializedName("bike_name")
    val bikeName: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("is_for_replacement") val isForReplacement: Boolean = false)
    : BaseRequest()
