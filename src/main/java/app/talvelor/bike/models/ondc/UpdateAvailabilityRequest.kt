/*
 * Gson request body updating user availability, with language, optional coordinates and an integer
 * is_user_available flag.
 */
package app.talvelor.bike.models.ondc

import com.google.gson.annotations.SerializedName

data class UpdateAvailabilityRequest(
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("is_user_available")
    var isUserAvailable: Int? = null,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null
)
