/*
 * Request body that sends the user id under the JSON key user_id.
 */
package app.talvelor.bike.models.ondc.home

import com.google.gson.annotations.SerializedName

data class OndcUploadUrlRequest(
    @SerializedName("user_id")
    val userId: String
)
