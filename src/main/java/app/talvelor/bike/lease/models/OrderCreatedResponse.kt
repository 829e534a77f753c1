/*
 * Holds the amount to pay and the order id that Gson parses from JSON.
 */
package app.talvelor.bike.lease.models

import com.google.gson.annotations.SerializedName

data class OrderCreatedResponse(
    @SerializedName("amount_to_pay")
    val amountToPay: Double,
    @SerializedName("order_id")
    val orderId: Int
)
