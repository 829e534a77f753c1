/*
 * Suspend function object that loops while orderPreparedState is true: each pass waits 10 s, then
 * asks viewModel to update preparation for the order id currently held in orderDetails.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.models.ondc.order.UpdatePreparationApiRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class OrderPackingScreenOrderPackingScreenClosure4x1(
    private val viewModel: OrderPageViewModel,
    private val orderPreparedState: MutableState<Boolean>,
    private val orderDetails: State<OrderDetailsResponse?>
) : suspend (CoroutineScope) -> Unit {

    // Polls the preparation state every 10 seconds while the order is still being prepared
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is checked only before the delay, so if it turns false during the wait, one
        // more request is still sent before the loop ends.
        while (orderPreparedState.value) {
            delay(10000)
            // If orderDetails or orderId is null, no request is made and the loop simply waits
            // again.
            val request = orderDetails.value?.orderId?.let { UpdatePreparationApiRequest(it.toLong()) }
            if (request?.orderId != null) {
                viewModel.updatePreparationState(request)
            }
        }
    }
}
