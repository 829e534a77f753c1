/*
 * Marks a self swap as in progress, suspends one second without blocking the thread, then tells
 * the fragment the delay has ended.
 */
package app.talvelor.bike.ui.ltr.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class LtrJourneyMapFragmentEndRideBeforeUsersStartSelfSwapClosure(
    private val fragment: LtrJourneyMapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setSelfSwapInProgress(true)
        delay(1000)
        fragment.onSelfSwapDelayEnd()
    }
}
