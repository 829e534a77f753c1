/*
 * Suspend function object that copies the current order details into storage and screen state. It
 * saves the earning figure, replaces the item list and sets up to three progress values between 0
 * and 1 from the timer blocks. Each step reads orderDetails again, so a null response skips the
 * list and progress updates and stores only the fallback earning.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.util.LocalStorage

import kotlinx.coroutines.CoroutineScope

internal class OrderCancelScreenOrderCancelScreenClosure9(
    private val context: ComponentActivity,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val orderItems: SnapshotStateList<String>,
    private val progress1: MutableFloatState,
    private val progress2: MutableFloatState,
    private val progress3: MutableFloatState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val localStorage = LocalStorage.getInstance(context)
        // If the response, the order details, the earning details or the earning itself is null,
        // the string "0" is saved instead.
        localStorage.saveOrderEarning(
            orderDetails.value?.order_details?.order_earning_details?.order_earning ?: "0"
        )
        // The list is cleared before addAll, so running this again does not add duplicates.
        orderDetails.value?.order_details?.order_items?.let {
            // When order_items is null the existing list is kept unchanged rather than emptied.
            orderItems.clear()
            orderItems.addAll(it)
        }
        // Only the first three timer blocks drive the progress bars
        orderDetails.value?.order_details?.timer_blocks?.forEachIndexed { index, timerBlock ->
            when (index) {
                // The percentage is treated as a value from 0 to 100, so 45 becomes 0.45f and a
                // null percentage becomes 0f. With fewer than three blocks, the remaining progress
                // states keep their earlier values.
                0 -> progress1.floatValue = (timerBlock.completion_percentage ?: 0) / 100f
                1 -> progress2.floatValue = (timerBlock.completion_percentage ?: 0) / 100f
                2 -> progress3.floatValue = (timerBlock.completion_percentage ?: 0) / 100f
            }
        }
    }

}
