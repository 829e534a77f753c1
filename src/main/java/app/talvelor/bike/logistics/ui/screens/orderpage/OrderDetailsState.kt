package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.State
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse

/**
 * The order details that an order screen's state holds (the getter of its `by` delegated
 * order details), for the screens' click and effect classes.
 */
internal fun getOrderDetails(orderDetails: State<OrderDetailsResponse?>): OrderDetailsResponse? =
    orderDetails.value

/** The same getter, under the name the OTP screen's classes use. */
internal fun extractOrderDetails(orderDetails: State<OrderDetailsResponse?>): OrderDetailsResponse? =
    orderDetails.value
