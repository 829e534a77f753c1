package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Counts the minutes left until the order's expiry time (seconds since the epoch), one step a
 * minute, into the progress button's text; no expiry shows "0 min left".
 */
internal class OrderHomeScreenOrderHomeScreenClosure4x1(
    private val timeToExpire: Int?,
    private val onTimeText: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (timeToExpire == null) {
            onTimeText.value = "0 min left"
            return
        }
        var remaining: Long = timeToExpire - (System.currentTimeMillis() / 1000)
        while (remaining > 0) {
            onTimeText.value = "${remaining / 60} min left"
            delay(60000)
            remaining -= 60
        }
        onTimeText.value = "0 min left"
    }
}
