/*
 * Gson-mapped response with a validity flag and refer text. action defaults to an empty string
 * when it is not supplied.
 */
package app.talvelor.bike.ui.onboarding.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ReferHashResponse(
    @SerializedName("isValid")
    val isValid: Boolean,

    @SerializedName("referText")
    val referText: String,

    @SerializedName("action")
    var action: String = ""
)
