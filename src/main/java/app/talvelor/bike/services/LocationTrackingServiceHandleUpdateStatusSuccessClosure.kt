/*
 * Runs after an order status update succeeds, and sends an ORDER_ALLOCATION_REQUEST location event
 * carrying the order id as text.
 */
package app.talvelor.bike.services

import app.talvelor.bike.models.ondc.order.UpdateOrderStatusRequest
import kotlinx.coroutines.CoroutineScope

internal class LocationTrackingServiceHandleUpdateStatusSuccessClosure(
    private val updateOrderStatusRequest: UpdateOrderStatusRequest,
    private val service: LocationTrackingService
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The match is exact and case-sensitive, so any other status sends nothing.
        if (updateOrderStatusRequest.orderStatus == "accepted") {
            service.sendLocationEvent("ORDER_ALLOCATION_REQUEST", updateOrderStatusRequest.orderId.toString())
        }
    }
}
