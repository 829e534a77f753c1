/*
 * Copies each timer block's completion into one of three float progress states, as the body of a
 * coroutine. If the shared view model has no order details, or the order has no timer blocks, all
 * three states keep their current values.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableFloatState
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import kotlinx.coroutines.CoroutineScope

internal class OrderCancelScreenOrderCancelScreenClosure2(
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val progress1: MutableFloatState,
    private val progress2: MutableFloatState,
    private val progress3: MutableFloatState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        logisticsSharedViewModel.orderDetails?.let { order ->
            // The first three timer blocks drive the three progress bars
            order.order_details?.timer_blocks?.forEachIndexed { index, block ->
                val progress = (block.completion_percentage ?: 0) / 100.0f
                when (index) {
                    0 -> progress1.floatValue = progress
                    1 -> progress2.floatValue = progress
                    2 -> progress3.floatValue = progress
                }
            }
        }
    }
}
