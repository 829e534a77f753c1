/*
 * Request body holding a counter and a latitude/longitude pair, each nullable and mapped to its
 * JSON key by SerializedName.
 */
package app.talvelor.bike.models.ltrPlans

import com.google.gson.annotations.SerializedName

data class BuyExtraKiloMeterRequest(
    @SerializedName("counter")
    var counter: Int?,
    @SerializedName("latitude")
    var latitude: Double?,
    @SerializedName("longitude")
    var longitude: Double?,
)
