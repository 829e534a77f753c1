/*
 * Wraps a past rides response: a status, a message, a list of PastRideDataV2 rides and a skip
 * value.
 */
package app.talvelor.bike.models.pastRide

import com.google.gson.annotations.SerializedName

class PastRideModelV2(
    @SerializedName("status")
   var status: Int = 0,
    @SerializedName("message")
   val message: String? = null,
    @SerializedName("data")
   val data: ArrayList<PastRideDataV2>? = null,
    @SerializedName("skip")
    var skip : Int = 0
)
