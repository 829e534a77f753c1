/*
 * Holds the display settings for a battery nudge, read by Gson from snake_case JSON keys and
 * passed between Android components as a Parcelable.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, so any key missing from the JSON stays null.
 */
@Parcelize
data class YmaxBatteryNudge(
    @SerializedName("bg_color")
    var bgColor: String?,
    @SerializedName("bg_stroke_color")
    var bgStrokeColor: String?,
    @SerializedName("show_direction")
    var showDirection: Boolean?,
    @SerializedName("show_gif")
    var showGif: Boolean?,
    @SerializedName("sub_title")
    var subTitle: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("title_color")
    var title_color: String?,
    @SerializedName("subtitle_color")
    var subtitle_color: String?,
    @SerializedName("vibration_enabled")
    var vibrationEnabled: Boolean?
) : Parcelable
