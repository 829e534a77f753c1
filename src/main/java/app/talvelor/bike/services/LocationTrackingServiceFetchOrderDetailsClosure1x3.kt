package app.talvelor.bike.services

import app.talvelor.bike.models.ondc.order.OrderDetailRequest
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/** On the main thread: an exception thrown by the order details call is logged with its request. */
internal class LocationTrackingServiceFetchOrderDetailsClosure1x3(
    private val service: LocationTrackingService,
    private val exception: Exception,
    private val orderDetailApiRequest: OrderDetailRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.tag("LocationTrackingService").e(exception, "Order details call threw for %s", orderDetailApiRequest)
    }
}
