/*
 * Describes one invoice line in the wallet. Its type string is compared with the constants below.
 */
package app.talvelor.bike.models.walletNewModel

import com.google.gson.annotations.SerializedName

data class WalletInvoiceDetail(
    @SerializedName("img_url")
    val imgUrl: String?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    var value: Double
){
    /**
     * These are the known values for the type field. They must match the strings the JSON sends
     * exactly.
     */
    companion object{
        const val BOLD = "bold"
        const val DASH_LINE = "dash-line"
        const val CUSTOM_TOPUP = "custom_topup"
        const val TOTAL_AMOUNT_FOOTER = "total_amount_footer"
    }
}
