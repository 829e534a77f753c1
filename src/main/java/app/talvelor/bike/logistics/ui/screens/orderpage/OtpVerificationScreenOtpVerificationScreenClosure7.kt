/*
 * Turns the order's expiry time into a per-minute countdown text, reading the expiry once and then
 * ticking it down in a coroutine.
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

// Counts down the OTP expiry in whole minutes, updating the text once a minute.
class OtpVerificationScreenOtpVerificationScreenClosure7(
    private val context: ComponentActivity,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val onTimeText: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing or non-numeric value becomes null and shows zero minutes.
        val timeToExpire = extractOrderDetails(orderDetails)?.time_to_expire?.toIntOrNull()
        // The job runs in the activity's lifecycleScope, not the given scope, so it continues
        // until the activity is destroyed.
        context.lifecycleScope.launch(Dispatchers.IO) {
            if (timeToExpire == null) {
                onTimeText.value = "0 min left"
                return@launch
            }
            // Expiry is treated as epoch seconds: 150 seconds from now shows 2, then 1, then 0 min
            // left, a minute apart.
            var remaining: Long = timeToExpire - (System.currentTimeMillis() / 1000)
            while (remaining > 0) {
                onTimeText.value = "${remaining / (60)} min left"
                delay(60000)
                remaining -= 60
            }
            onTimeText.value = "0 min left"
        }
    }
}
