package app.talvelor.bike.ui.ltr.fragments

import android.text.SpannableStringBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * Appends one coloured log line to the journey map's sync log (the lines shown and shared for
 * Bluetooth support).
 */
internal class LtrJourneyMapFragmentLogDataClosure1x1(
    private val fragment: LtrJourneyMapFragment,
    private val line: SpannableStringBuilder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.syncLogText.append(line)
    }
}
