/*
 * Groups withdrawal transactions under a title and an earning amount, with type as the only
 * optional field.
 */
package app.talvelor.bike.models.ondc.payment

import com.google.gson.annotations.SerializedName

data class WithdrawalEarningData(
    val type: String? = null,
    val title: String,
    @SerializedName("earning_amount")
    val earningAmount: String,
    val transactions: List<WithdrawalTransaction>
)
