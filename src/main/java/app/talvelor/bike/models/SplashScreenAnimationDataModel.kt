/*
 * Gson fills these splash animation settings from snake_case JSON keys; each field is nullable, so
 * an absent key becomes null.
 */
package app.talvelor.bike.models

import com.google.gson.annotations.SerializedName

data class SplashScreenAnimationDataModel(
    @SerializedName("animation_url")
    var animationUrl: String?,
    @SerializedName("file_name")
    var fileName: String?,
    @SerializedName("show_default")
    var showDefault: Boolean?,
    @SerializedName("to_remove")
    var toRemove: ArrayList<String>?
)
