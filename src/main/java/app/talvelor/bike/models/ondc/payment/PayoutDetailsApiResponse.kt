/*
 * Models a payout details reply: display texts plus a list of BillDataItem rows.
 */
package app.talvelor.bike.models.ondc.payment

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so absent keys stay null.
 */
data class PayoutDetailsApiResponse(
    @SerializedName("header_label") val headerLabel: String? = null,
    @SerializedName("credit_processing_message") val creditProcessingMessage: String? = null,
    @SerializedName("cta_text") val ctaText: String? = null,
    @SerializedName("bill_data") val billData: List<BillDataItem>? = null,
)
