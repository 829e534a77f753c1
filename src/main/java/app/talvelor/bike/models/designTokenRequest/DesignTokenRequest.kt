/*
 * Holds the app and design-token versions as a Parcelable request, serialized by Gson under
 * snake_case keys.
 */
package app.talvelor.bike.models.designTokenRequest

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DesignTokenRequest(
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("design_token_version") val designTokenVersion: String
):Parcelable
