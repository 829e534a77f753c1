/*
 * Fetches order details for one request and passes the outcome to a block run on the main thread.
 * A successful result passes its details, a failed result passes its error together with the
 * request, and a thrown exception passes the exception together with the request.
 */
package app.talvelor.bike.services

import app.talvelor.bike.models.ondc.order.OrderDetailRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LocationTrackingServiceFetchOrderDetailsClosure(
    private val service: LocationTrackingService,
    private val orderDetailApiRequest: OrderDetailRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Exceptions thrown by either main-thread block, not just by the repository call, are
        // caught here and reach the third block.
        try {
            val result = service.ondcRepository.getOrderDetails(orderDetailApiRequest)
            result.onSuccess { orderDetails ->
                orderDetails.orderId
                withContext(
                    Dispatchers.Main,
                    LocationTrackingServiceFetchOrderDetailsClosure1x1x1(service, orderDetails)
                )
            }.onFailure { error ->
                withContext(
                    Dispatchers.Main,
                    LocationTrackingServiceFetchOrderDetailsClosure1x2x1(service, error, orderDetailApiRequest)
                )
            }
        } catch (e: Exception) {
            withContext(
                Dispatchers.Main,
                LocationTrackingServiceFetchOrderDetailsClosure1x3(service, e, orderDetailApiRequest)
            )
        }
    }
}
