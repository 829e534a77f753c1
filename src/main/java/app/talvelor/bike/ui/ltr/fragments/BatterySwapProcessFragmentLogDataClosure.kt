package app.talvelor.bike.ui.ltr.fragments

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.logger.YuluFileLogger

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that builds one log entry as a styled span, coloured by its log level, and queues
 * the plain text for the file logger (the sync log that the journey map shares).
 */
class BatterySwapProcessFragmentLogDataClosure(
    private val log: String,
    private val priority: SyncLogReceiver.LogLevel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The two newlines separate this entry from the next one appended after it.
        val spannableString = SpannableStringBuilder("$log\n\n")
        // Exhaustive over LogLevel, so adding a level fails to compile until it gets a colour
        // here.
        val color = when (priority) {
            SyncLogReceiver.LogLevel.CONNECTION -> Color.CYAN
            SyncLogReceiver.LogLevel.SUCCESSFUL -> Color.GREEN
            SyncLogReceiver.LogLevel.FAILED -> Color.RED
            SyncLogReceiver.LogLevel.OTHER -> Color.GRAY
            SyncLogReceiver.LogLevel.HIGH -> Color.MAGENTA
        }
        // The span ends at log.length, so the trailing blank lines stay uncoloured.
        spannableString.setSpan(ForegroundColorSpan(color), 0, log.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        YuluFileLogger.pendingLogs.offer(log)
    }
}
