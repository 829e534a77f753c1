/*
 * Counts down the minutes to an order's expiry, treating time_to_expire as epoch seconds. The
 * countdown runs on the activity's lifecycle scope on the IO dispatcher and writes "N min left" to
 * onTimeText once a minute until no time remains.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Counts down the minutes left until the order expires. */
class OrderPackingScreenOrderPackingScreenClosure6(
    private val context: ComponentActivity,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val onTimeText: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The passed scope is unused, so each run starts a countdown that lasts until the activity's
     * lifecycle scope ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing or non-numeric value becomes null.
        val timeToExpire = orderDetails.value?.time_to_expire?.toIntOrNull()
        context.lifecycleScope.launch(Dispatchers.IO) {
            if (timeToExpire == null) {
                onTimeText.value = "0 min left"
                return@launch
            }
            // Expiry is in epoch seconds; refresh the text once a minute.
            var timeLeft = timeToExpire - System.currentTimeMillis() / 1000
            while (timeLeft > 0) {
                onTimeText.value = "${timeLeft / 60} min left"
                delay(60_000)
                // Elapsed time is counted by subtracting 60 per delay, not by rereading the clock.
                timeLeft -= 60
            }
            // This is also reached at once for an order that has already expired.
            onTimeText.value = "0 min left"
        }
    }
}
