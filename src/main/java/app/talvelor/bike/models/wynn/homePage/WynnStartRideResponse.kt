/*
 * Carries the journey ID that Gson reads from the start-ride response's journey_id key.
 */
package app.talvelor.bike.models.wynn.homePage

import com.google.gson.annotations.SerializedName

data class WynnStartRideResponse(
    @SerializedName("journey_id")
    val journeyID : String?
)
