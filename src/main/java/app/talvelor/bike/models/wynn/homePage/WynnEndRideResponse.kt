/*
 * Gson-mapped end-ride reply that carries only journey_time as a Long.
 */
package app.talvelor.bike.models.wynn.homePage

import com.google.gson.annotations.SerializedName

data class WynnEndRideResponse(
    @SerializedName("journey_time")
    val journeyTime: Long
)
