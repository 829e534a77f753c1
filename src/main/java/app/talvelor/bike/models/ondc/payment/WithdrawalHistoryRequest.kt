/*
 * Models a withdrawal history query made of location and paging fields; Gson writes periodId and
 * itemCount as snake_case keys.
 */
package app.talvelor.bike.models.ondc.payment

import com.google.gson.annotations.SerializedName

data class WithdrawalHistoryRequest(
   val latitude:Double,
    val longitude:Double,
    val period:String,
    @SerializedName("period_id")
    val periodId:Int,
    @SerializedName("item_count")
    val itemCount:Int,

)
