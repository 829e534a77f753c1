/*
 * Holds a user's billing account figures as parsed by Gson: balances, deposit amounts, ids, and an
 * optional list of invoice detail lines.
 */
package app.talvelor.bike.models.walletNewModel

import com.google.gson.annotations.SerializedName

data class BillingAccountResponse(
    @SerializedName("balance")
    val balance: Double,
    @SerializedName("e_cash_balance")
    val eCashBalance: Double,
    @SerializedName("id")
    val id: Long,
    @SerializedName("invoice_details")
    val invoiceDetails: List<WalletInvoiceDetail>? = null,
    @SerializedName("required_deposit_amount")
    val requiredDepositAmount: Double,
    @SerializedName("security_deposit_amount")
    val securityDepositAmount: Double,
    @SerializedName("user_id")
    val userId: Long
)
