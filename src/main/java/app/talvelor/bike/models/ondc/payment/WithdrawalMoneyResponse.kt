/*
 * Models a withdrawal money reply: header label, total balance with its currency symbol and type,
 * payout details, payment status cards, and cta text with an enable flag. Gson fills each field
 * from the snake_case key on it.
 */
package app.talvelor.bike.models.ondc.payment

import com.google.gson.annotations.SerializedName

data class WithdrawalMoneyResponse(
    @SerializedName("header_label")
    val headerLabel:String,
    @SerializedName("currency_symbol")
    val currencySymbol:String,
    @SerializedName("total_balance")
    val totalBalance:Double,
    @SerializedName("currency_type")
    val currencyType:String,
    @SerializedName("payout_details")
    val payoutDetails: PayoutDetail,
    @SerializedName("cta_text")
    val ctaText:String,
    @SerializedName("payment_status_card_details")
    val paymentStatusCardDetails: List<PaymentStatusCard>,
    @SerializedName("cta_enable")
    val ctaEnable:Boolean

)
