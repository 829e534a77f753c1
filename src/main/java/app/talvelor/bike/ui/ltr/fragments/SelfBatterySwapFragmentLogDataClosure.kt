package app.talvelor.bike.ui.ltr.fragments

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.logger.YuluFileLogger
import kotlinx.coroutines.CoroutineScope

class SelfBatterySwapFragmentLogDataClosure(
    private val log: String,
    private val priority: SyncLogReceiver.LogLevel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Builds a colored log entry; the span covers only the text, not the two trailing newlines. The
     * plain text is queued for the file logger.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val spannable = SpannableStringBuilder("$log\n\n")

        // Exhaustive over LogLevel, so adding a level requires a color here.
        val color = when (priority) {
            SyncLogReceiver.LogLevel.CONNECTION -> Color.CYAN
            SyncLogReceiver.LogLevel.SUCCESSFUL -> Color.GREEN
            SyncLogReceiver.LogLevel.FAILED -> Color.RED
            SyncLogReceiver.LogLevel.OTHER -> Color.GRAY
            SyncLogReceiver.LogLevel.HIGH -> Color.MAGENTA
        }

        // Example: log "ok" spans 0..2 while the builder holds 4 characters.
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            log.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        YuluFileLogger.pendingLogs.offer(log)
    }
}
