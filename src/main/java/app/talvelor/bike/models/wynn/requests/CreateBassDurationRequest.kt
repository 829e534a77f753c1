/*
 * Holds location, bike category, plan, distance and reservation for a request serialized by Gson;
 * unset nullable fields stay null, and latitude and longitude default to 0.0.
 */
package app.talvelor.bike.models.wynn.requests

import com.google.gson.annotations.SerializedName

data class CreateBassDurationRequest(

    @SerializedName("latitude")
    var latitude: Double = 0.0,

    @SerializedName("longitude")
    var longitude: Double=0.0,

    @SerializedName("bike_category")
    var bikeCategory: String?=null,

    @SerializedName("plan_id")
    var planId: String?=null,

    @SerializedName("distance")
    var distance: String? = null,

    @SerializedName("reservation_id")
    var reservationId: String? = null
)
