/*
 * Splits a payout into its amount, withdrawable amount, TDS and transaction fee, each held as a
 * Double.
 */
package app.talvelor.bike.models.ondc.payment

import com.google.gson.annotations.SerializedName

data class PayoutDetail(
    @SerializedName("payout_amount") val payoutAmount: Double,
    @SerializedName("withdrawable_amount") val withdrawalbleAmount: Double,
    val tds: Double,
    @SerializedName("txn_fee") val txnFee: Double
)
