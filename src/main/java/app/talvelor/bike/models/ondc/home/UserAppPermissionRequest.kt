/*
 * Request body that sends the app version under the key app_version.
 */
package app.talvelor.bike.models.ondc.home

import com.google.gson.annotations.SerializedName

data class UserAppPermissionRequest(

    @SerializedName("app_version")
    val appVersion: String
)
