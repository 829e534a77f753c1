/*
 * Carries one order's status, earning and pickup and drop addresses, decoded from snake_case JSON
 * keys through SerializedName.
 */
package app.talvelor.bike.models.ondc.payment

import app.talvelor.bike.models.ondc.order.DropAddress
import app.talvelor.bike.models.ondc.order.PickupAddress
import com.google.gson.annotations.SerializedName

/**
 * Only deliveredTime is declared nullable; the other keys are expected to be present.
 */
data class OrderDetailByIdResponse(
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("order_status") val orderStatus: String,
    @SerializedName("delivered_time") val deliveredTime: String?,
    @SerializedName("order_earning") val orderEarning: Double,
    @SerializedName("pickup_address") val pickupAddress: PickupAddress,
    @SerializedName("drop_address") val dropAddress: DropAddress
)
