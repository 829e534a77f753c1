package app.talvelor.bike.services

import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import kotlinx.coroutines.CoroutineScope

/** On the main thread: opens the logistics home screen on the fetched order. */
internal class LocationTrackingServiceFetchOrderDetailsClosure1x1x1(
    private val service: LocationTrackingService,
    private val orderDetails: OrderDetailsResponse
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.openOrder(orderDetails)
    }
}
