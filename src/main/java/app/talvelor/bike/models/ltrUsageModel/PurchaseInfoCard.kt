/*
 * Holds display data for one summary card, filled by Gson from snake_case JSON keys; every field
 * is a nullable String, so a missing key leaves null.
 */
package app.talvelor.bike.models.ltrUsageModel

import com.google.gson.annotations.SerializedName

/**
 * Left and right sides each carry a title and subtitle with their own colour strings, kept as raw
 * text and not parsed here.
 */
data class PurchaseInfoCard(
    @SerializedName("type") var type: String?,
    @SerializedName("card_bg_color") var cardBgColor: String?,
    @SerializedName("card_stroke") var cardStroke: String?,
    @SerializedName("card_left_title") var cardLeftTitle: String?,
    @SerializedName("card_left_title_color") var cardLeftTitleColor: String?,
    @SerializedName("card_left_sub_title") var cardLeftSubTitle: String?,
    @SerializedName("card_left_sub_title_color") var cardLeftSubTitleColor: String?,
    @SerializedName("card_right_title") var cardRightTitle: String?,
    @SerializedName("card_right_title_color") var cardRightTitleColor: String?,
    @SerializedName("card_right_sub_title") var cardRightSubTitle: String?,
    @SerializedName("card_right_sub_title_color") var cardRightSubTitleColor: String?
)
