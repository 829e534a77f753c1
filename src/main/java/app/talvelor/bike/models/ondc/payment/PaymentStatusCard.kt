/*
 * Holds a payment status entry: an amount, a status, a side-arrow display flag, and an optional
 * payout link and estimated time.
 */
package app.talvelor.bike.models.ondc.payment

import com.google.gson.annotations.SerializedName

data class PaymentStatusCard(
    val amount: Double,
    val status: String,
    @SerializedName("show_side_arrow_image") val showSideArrowImage: Boolean,
    @SerializedName("payout_link") val payoutLink: String?,
    @SerializedName("estimated_date_with_time") val estimatedDateWithTime: String?
)
