/*
 * One history entry as Gson reads it: title, icon link, date and distance texts, each with colour
 * strings, all nullable.
 */
package app.talvelor.bike.models.ltrUsageModel

import com.google.gson.annotations.SerializedName

/**
 * Distance comes as ready-made text in kmText rather than a number.
 */
data class UsageHistArray(
    @SerializedName("type") var type: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("title_color") var titleColor: String?,
    @SerializedName("card_bg_color") var cardBgColor: String?,
    @SerializedName("card_stroke") var cardStroke: String?,
    @SerializedName("icon_url") var iconUrl: String?,
    @SerializedName("date_text") var dateText: String?,
    @SerializedName("date_color") var dateColor: String?,
    @SerializedName("km_text") var kmText: String?,
    @SerializedName("km_color") var kmColor: String?,
)
