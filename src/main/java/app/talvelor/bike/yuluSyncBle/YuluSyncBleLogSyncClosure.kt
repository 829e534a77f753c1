/*
 * Suspend callback that stamps a message with the current local time and emits it, paired with its
 * priority, on the shared log flow.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

internal class YuluSyncBleLogSyncClosure(
    private val message: String,
    private val priority: SyncLogReceiver.LogLevel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A new formatter is built per call, since SimpleDateFormat instances are not thread-safe.
        val timestamp = SimpleDateFormat("dd MMM yyyy HH:mm:ss:SSS", Locale.getDefault()).format(Date())
        SyncLogReceiver._logFlow.emit(
            priority to "$timestamp: $message"
        )
    }
}
