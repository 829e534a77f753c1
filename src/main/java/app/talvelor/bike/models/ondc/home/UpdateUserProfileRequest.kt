/*
 * Request body carrying only the user's full name, keyed full_name.
 */
package app.talvelor.bike.models.ondc.home

import com.google.gson.annotations.SerializedName

data class UpdateUserProfileRequest(

    @SerializedName("full_name")
    val fullName: String?
)
