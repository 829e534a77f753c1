/*
 * Asks for one order's detail by its Long id, sent as order_id.
 */
package app.talvelor.bike.models.ondc.payment

import com.google.gson.annotations.SerializedName

data class OrderDetailByIdRequest(
    @SerializedName("order_id")
    val orderId: Long
)
