/*
 * Carries the display data for one card as read by Gson: a visibility flag, an icon, a background
 * color, and a title and subtitle, each with its own color. Every field is nullable.
 */
package app.talvelor.bike.models.ltrPlans

import com.google.gson.annotations.SerializedName

data class DiscountDetails(
    @SerializedName("is_visible")
    var isVisible: Boolean?,
    @SerializedName("card_icon")
    var cardIcon: String?,
    @SerializedName("card_bgcolor")
    var cardBgcolor: String?,
    @SerializedName("card_title")
    var cardTitle: String?,
    @SerializedName("card_subtitle")
    var cardSubtitle: String?,
    @SerializedName("card_title_color")
    var cardTitleColor: String?,
    @SerializedName("card_subtitle_color")
    var cardSubtitleColor: String?
)
