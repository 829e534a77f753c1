package app.talvelor.bike.models

import com.google.gson.annotations.SerializedName

/**
 * The error body the server sends with a failed request; Gson fills it from the JSON text.
 */
data class ErrorModel(
    @SerializedName("message")
    val message: String?,
    @SerializedName("error_code")
    val errorCode: Int = 0
)
