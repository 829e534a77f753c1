/*
 * Holds one purchase-history entry as read from JSON through Gson, with each property bound to a
 * snake_case key by its SerializedName annotation rather than by its Kotlin name. Most fields pair
 * display text with a color string for a card's title, tag, left and right columns and footer. The
 * rest are a type, a footer action and a numeric request id.
 */
package app.talvelor.bike.models.ltrHistoryModel

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key absent from the JSON leaves that property null, and
 * callers must check before use. Being a data class, equality and copy compare all properties.
 */
data class PurchaseHistArray(
    @SerializedName("type")
    var type: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("title_color")
    var titleColor: String?,
    @SerializedName("card_bg_color")
    var cardBgColor: String?,
    @SerializedName("card_stroke")
    var cardStroke: String?,
    @SerializedName("tag_text")
    var tagText: String?,
    @SerializedName("tag_text_color")
    var tagTextColor: String?,
    @SerializedName("tag_bg_color")
    var tagBgColor: String?,
    @SerializedName("card_left_title")
    var cardLeftTitle: String?,
    @SerializedName("card_left_title_color")
    var cardLeftTitleColor: String?,
    @SerializedName("card_left_sub_title")
    var cardLeftSubTitle: String?,
    @SerializedName("card_left_sub_title_color")
    var cardLeftSubTitleColor: String?,
    @SerializedName("card_right_title")
    var cardRightTitle: String?,
    @SerializedName("card_right_title_color")
    var cardRightTitleColor: String?,
    @SerializedName("card_right_sub_title")
    var cardRightSubTitle: String?,
    @SerializedName("card_right_sub_title_color")
    var cardRightSubTitleColor: String?,
    @SerializedName("card_footer_left_text")
    var cardFooterLeftText: String?,
    @SerializedName("card_footer_left_text_color")
    var cardFooterLeftTextColor: String?,
    @SerializedName("card_footer_right_text")
    var cardFooterRightText: String?,
    @SerializedName("card_footer_right_text_color")
    var cardFooterRightTextColor: String?,
    @SerializedName("card_footer_right_action")
    var cardFooterRightAction: String?,
    @SerializedName("request_id")
    var requestId: Long?,
    @SerializedName("card_footer_plan_info_text")
    var cardFooterPlanInfoText: String?,
    @SerializedName("card_footer_plan_info_text_color")
    var cardFooterPlanInfoTextColor: String?,
)
