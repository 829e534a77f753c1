/*
 * Payout amounts and gateway type sent in a payout-link request.
 */
package app.talvelor.bike.models.ondc.payment

import com.google.gson.annotations.SerializedName

data class GeneratePayoutLinkRequest(
    @SerializedName("payout_amount")
    val payoutAmount: Double,
    @SerializedName("withdrawable_amount")
    val withdrawalAmount: Double,
    @SerializedName("payment_gateway_type")
    val payoutGatewayType: String
)
