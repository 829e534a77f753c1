package app.talvelor.bike.models.ondc

import com.google.gson.annotations.SerializedName

/**
 * Response for the user availability API
 */
data class UserAvailabilityApiResponse(
    @SerializedName("is_user_available") val isUserAvailable: Boolean,
)
