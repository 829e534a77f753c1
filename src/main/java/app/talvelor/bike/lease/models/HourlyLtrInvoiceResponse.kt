/*
 * Wraps the nullable hourly transaction list Gson reads from ltr_hour_transaction_list.
 */
package app.talvelor.bike.lease.models

import com.google.gson.annotations.SerializedName

data class HourlyLtrInvoiceResponse(
    @SerializedName("ltr_hour_transaction_list")
    val ltrHourTransactionList: ArrayList<LtrHourTransaction>?
)
