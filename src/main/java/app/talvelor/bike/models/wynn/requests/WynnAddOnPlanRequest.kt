/*
 * Gson request body with coordinates, a counter and an optional reservation id; latitude and
 * longitude default to 0.0 when not given.
 */
package app.talvelor.bike.models.wynn.requests

import com.google.gson.annotations.SerializedName

data class WynnAddOnPlanRequest(
    @SerializedName("latitude") var latitude : Double = 0.0,
    @SerializedName("longitude") var longitude : Double = 0.0,
    @SerializedName("counter") var counter : Int,
    @SerializedName("reservation_id") var reservationId : String? = null

)
