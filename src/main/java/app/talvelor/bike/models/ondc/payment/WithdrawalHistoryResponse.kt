/*
 * Holds a withdrawal history reply: an item count and earning entries, which Gson reads from
 * snake_case keys.
 */
package app.talvelor.bike.models.ondc.payment

import com.google.gson.annotations.SerializedName

data class WithdrawalHistoryResponse(
    @SerializedName("item_count")
    val itemCount:Int,
    @SerializedName("earning_data")
    val earningData:List<WithdrawalEarningData>
)
