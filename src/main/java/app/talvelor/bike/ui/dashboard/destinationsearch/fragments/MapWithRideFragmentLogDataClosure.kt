/*
 * Turns one sync log line into colored text for the fragment's on-screen log, then queues the
 * plain line for file logging. The color comes from the log level.
 * MapWithRideFragmentLogDataWithTimestampClosure2 appends the styled text on the main dispatcher.
 * Only after that suspending switch returns is the raw string, without color or separator, offered
 * to YuluFileLogger.pendingLogs.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.logger.YuluFileLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MapWithRideFragmentLogDataClosure(
    private val log: String,
    private val priority: SyncLogReceiver.LogLevel,
    private val fragment: MapWithRideFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Two newlines separate entries. For log "abc" the builder holds "abc\n\n" and the span
        // below covers indices 0 to 3, so the separator stays uncolored.
        val spannableStringBuilder = SpannableStringBuilder("$log\n\n")
        // This when is used as an expression, so it must cover every LogLevel; adding a level
        // means adding a color here.
        val colorForTitle = when (priority) {
            SyncLogReceiver.LogLevel.HIGH -> Color.MAGENTA
            SyncLogReceiver.LogLevel.FAILED -> Color.RED
            SyncLogReceiver.LogLevel.SUCCESSFUL -> Color.GREEN
            SyncLogReceiver.LogLevel.CONNECTION -> Color.CYAN
            SyncLogReceiver.LogLevel.OTHER -> Color.GRAY
        }
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(colorForTitle),
            0,
            log.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        withContext(
            Dispatchers.Main,
            MapWithRideFragmentLogDataWithTimestampClosure2(fragment, spannableStringBuilder)
        )

        YuluFileLogger.pendingLogs.offer(log)
    }
}
