/*
 * Request body with the FCM token and OS type, both nullable.
 */
package app.talvelor.bike.models.ondc.home

import com.google.gson.annotations.SerializedName

data class UpdateFcmTokenRequest(

    @SerializedName("fcm_token")
    val fcmToken: String?,

    @SerializedName("os_type")
    val osType: String?
)
