/*
 * Gson model of a nudge card with its text, colors, image, click action and a remaining time in
 * milliseconds. All fields are nullable, so an absent JSON key leaves its field null.
 */
package app.talvelor.bike.models.ooznudges

import com.google.gson.annotations.SerializedName

data class OozNudge(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subTitle: String?,
    @SerializedName("bg_color")
    val bgColor: String?,
    @SerializedName("stroke_color")
    val strokeColor: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("click_action")
    val clickAction: String?,
    @SerializedName("remaining_ms")
    val remainingMs: Long?
) {
    companion object {
        const val ACTION_POPUP = "popup"
    }
}
