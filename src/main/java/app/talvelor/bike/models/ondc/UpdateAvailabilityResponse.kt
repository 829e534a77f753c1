/*
 * Gson response whose user_status object is read into an EnableError.
 */
package app.talvelor.bike.models.ondc

import com.google.gson.annotations.SerializedName

data class UpdateAvailabilityResponse(
    @SerializedName("user_status")
    var userState: EnableError? = null
)
