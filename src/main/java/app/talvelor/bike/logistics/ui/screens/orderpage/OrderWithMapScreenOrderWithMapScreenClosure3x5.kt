/*
 * Suspend function object, meant as a coroutine body, that writes a minutes-left label into a
 * Compose state.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Counts down the minutes left until timeToExpire (epoch seconds), refreshing once a minute
internal class OrderWithMapScreenOrderWithMapScreenClosure3x5(
    private val timeToExpire: Int?,
    private val onTimeText: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (timeToExpire == null) {
            onTimeText.value = "0 min left"
            return
        }
        // Example: an expiry 1000 s ahead gives "16 min left" (integer division), and "15 min
        // left" after one minute.
        var remaining = timeToExpire - System.currentTimeMillis() / 1000
        while (remaining > 0L) {
            onTimeText.value = "${remaining / 60} min left"
            // delay suspends the loop, and cancelling the scope stops the countdown here.
            delay(60000L)
            remaining -= 60
        }
        onTimeText.value = "0 min left"
    }
}
