/*
 * Location plus period selection for an earnings-history query.
 */
package app.talvelor.bike.models.ondc.payment

import com.google.gson.annotations.SerializedName

data class EarningHistoryRequest(
    val latitude: Double,
    val longitude: Double,
    var period: String,
    @SerializedName("period_id")
    var periodId: Int,
    @SerializedName("item_count")
    var itemCount: Int,
)
