/*
 * Gson reads the billing reply into an order id and a reservation-created flag, each nullable.
 */
package app.talvelor.bike.models.ltrPlans

import com.google.gson.annotations.SerializedName

data class BuyExtraKiloBillingResponse(
    @SerializedName("order_id")
    var orderId: Int?,
    @SerializedName("reservation_created")
    var reservationCreated: Boolean?,
)
