/*
 * Wraps a purchase-history response for Gson: an optional LastPurchaseInfoCard, list heading text
 * and colour, a skip count and the history payload.
 */
package app.talvelor.bike.models.ltrHistoryModel

import com.google.gson.annotations.SerializedName

data class LtrHistoryModel(
    @SerializedName("last_purchase_info_card")
    var lastPurchaseInfoCard: LastPurchaseInfoCard?,
    @SerializedName("list_heading_text")
    var listHeadingText: String?,
    @SerializedName("list_heading_text_color")
    var listHeadingTextColor: String?,
    @SerializedName("skip")
    var skip: Int?,
    @SerializedName("data")
    var purchaseHist: PurchaseHistory?
)
