/*
 * Models one withdrawal transaction entry as string fields, including direction and icon, plus an
 * integer order id read from order_id.
 */
package app.talvelor.bike.models.ondc.payment

import com.google.gson.annotations.SerializedName

data class WithdrawalTransaction(
    val title:String,
    val subtitle: String,
    val value: String,
    @SerializedName("value_subtitle")
    val valueSubtitle: String,
    val direction:String,
    val icon: String,
    @SerializedName("order_id")
    val orderId:Int
)
