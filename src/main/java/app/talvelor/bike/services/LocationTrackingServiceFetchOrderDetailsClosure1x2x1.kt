package app.talvelor.bike.services

import app.talvelor.bike.models.ondc.order.OrderDetailRequest
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/** On the main thread: a failed order details result is logged with its request. */
internal class LocationTrackingServiceFetchOrderDetailsClosure1x2x1(
    private val service: LocationTrackingService,
    private val error: Throwable,
    private val orderDetailApiRequest: OrderDetailRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.tag("LocationTrackingService").e(error, "Order details failed for %s", orderDetailApiRequest)
    }
}
