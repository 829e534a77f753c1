/*
 * Formats one sync log message for two outputs: a styled line on the fragment's UI and a plain
 * line queued for the file logger. The styled line has a white timestamp and a message colored by
 * log level. It is built off the main thread, and only the UI update switches to Dispatchers.Main,
 * inside a block built around the fragment and the styled text. The plain line is queued after
 * that block returns.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.logger.YuluFileLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LtrJourneyMapFragmentLogDataClosure(
    private val log: String,
    private val priority: SyncLogReceiver.LogLevel,
    private val fragment: LtrJourneyMapFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A new formatter is made on each call, giving hours, minutes, seconds and milliseconds,
        // for example 14:03:07:042.
        val time = SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault()).format(Date())
        // Plain copy of the line, with no spans, that goes to the file log at the end.
        val simpleLog = ">$time: $log\n"

        // Build timestamp part (white)
        val timeSpan = SpannableStringBuilder(">$time: ").apply {
            // The span covers the whole builder, from 0 to length, which at this point holds only
            // the timestamp prefix.
            setSpan(ForegroundColorSpan(Color.WHITE), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Build message part with color based on priority
        val color = when (priority) {
            // As an expression, this when must cover every LogLevel, so adding a level fails to
            // compile until it gets a color here.
            SyncLogReceiver.LogLevel.HIGH -> Color.MAGENTA
            SyncLogReceiver.LogLevel.SUCCESSFUL -> Color.GREEN
            SyncLogReceiver.LogLevel.FAILED -> Color.RED
            SyncLogReceiver.LogLevel.CONNECTION -> Color.YELLOW
            SyncLogReceiver.LogLevel.OTHER -> Color.GRAY
        }

        val logSpan = SpannableStringBuilder(log).apply {
            setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Combine parts
        val finalLog = SpannableStringBuilder().apply {
            append(timeSpan)
            append(logSpan)
            // Ends the entry with a newline so it matches simpleLog.
            append("\n")
        }

        // Update UI on main thread
        withContext(Dispatchers.Main, LtrJourneyMapFragmentLogDataClosure1x1(fragment, finalLog))

        // Add to file log
        YuluFileLogger.pendingLogs.offer(simpleLog)
    }
}
