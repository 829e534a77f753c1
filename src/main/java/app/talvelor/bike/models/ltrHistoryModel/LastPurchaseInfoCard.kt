/*
 * Maps a last-purchase summary card from JSON with Gson: a title, a day count and a distance value
 * with their subtexts, each paired with a colour string, plus card background and stroke colours.
 */
package app.talvelor.bike.models.ltrHistoryModel

import com.google.gson.annotations.SerializedName

data class LastPurchaseInfoCard(
    @SerializedName("card_bg_color")
    var cardBgColor: String?,
    @SerializedName("card_stroke")
    var cardStroke: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("title_color")
    var titleColor: String?,

    @SerializedName("no_of_days")
    var noOfDays: String?,
    @SerializedName("no_of_days_color")
    var noOfDaysColor: String?,
    @SerializedName("days_sub_text")
    var daysSubText: String?,
    @SerializedName("days_sub_text_color")
    var daysSubTextColor: String?,

    @SerializedName("distance_value")
    var distanceValue: String?,
    @SerializedName("distance_value_color")
    var distanceValueColor: String?,
    @SerializedName("distance_sub_text")
    var distanceSubText: String?,
    @SerializedName("distance_sub_text_color")
    var distanceSubTextColor: String?,
)
