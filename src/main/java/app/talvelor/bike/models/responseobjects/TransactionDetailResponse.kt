/*
 * Holds the detail payload for one transaction as Gson parses it, with each SerializedName
 * annotation mapping a snake_case JSON key onto a Kotlin property.
 */
package app.talvelor.bike.models.responseobjects

import app.talvelor.bike.models.pastRide.Invoice
import com.google.gson.annotations.SerializedName

/**
 * The line_items and gateway_details keys both parse into lists of Invoice, so charge rows and
 * payment rows share one shape. The help-and-support switch is an Int, while the share and
 * download invoice switches are nullable Booleans and can be left null.
 */
data class TransactionDetailResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("date_time")
    val date_time: String,
    @SerializedName("sub_type")
    val sub_type: String,
    @SerializedName("txn_id")
    val txn_id: String,
    @SerializedName("txn_status")
    val txn_status: String,
    @SerializedName("cash_gram_link")
    val cash_gram_link: String?,
    @SerializedName("heading")
    val heading: String,
    @SerializedName("line_items")
    var invoices: ArrayList<Invoice>? = null,
    @SerializedName("gateway_details")
    var payments: ArrayList<Invoice>? = null,
    @SerializedName("cashgram_instructions")
    var cashgram_instructions: CashGramDetails?,
    @SerializedName("is_help_and_support_enabled")
    var is_help_and_support_enabled: Int,
    @SerializedName("help_and_support_title")
    var help_and_support_title: String,
    @SerializedName("help_and_support_subtitle")
    var help_and_support_subtitle: String,
    @SerializedName("help_and_support_link")
    var help_and_support_link: String,
    @SerializedName("enable_share_invoice")
    var enableShareInvoice: Boolean?,
    @SerializedName("enable_download_invoice")
    var enableDownloadInvoice: Boolean?
)
