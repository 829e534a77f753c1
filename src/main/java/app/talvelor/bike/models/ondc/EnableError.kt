/*
 * Gson model for an optional enable_error flag, null when absent.
 */
package app.talvelor.bike.models.ondc

import com.google.gson.annotations.SerializedName

data class EnableError(
    @SerializedName("enable_error")
    var enableError: Boolean? = null
)
