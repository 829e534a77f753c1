/*
 * Gson wrapper around a nullable OrderDetails read from the "order_details" key.
 */
package app.talvelor.bike.models.ltrjouneyModel.swap

import com.google.gson.annotations.SerializedName

data class SwapGrantResponse(
    @SerializedName("order_details")
    var orderDetails: OrderDetails?
)
