/*
 * Gson model for a response holding a nullable list of LtrHourTransactionX entries.
 */
package app.talvelor.bike.lease.models

import com.google.gson.annotations.SerializedName

data class LtrHourBannerActivePlanResponse(
    @SerializedName("ltr_hour_transaction_list")
    val ltrHourTransactionList: List<LtrHourTransactionX>?
)
