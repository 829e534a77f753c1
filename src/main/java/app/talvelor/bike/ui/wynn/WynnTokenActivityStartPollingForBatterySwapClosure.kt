/*
 * Restarts the journey view model's batterySwapTimer as a coroutine body. The timer is cancelled
 * before start, so any run already in progress is stopped first.
 */
package app.talvelor.bike.ui.wynn

import kotlinx.coroutines.CoroutineScope

class WynnTokenActivityStartPollingForBatterySwapClosure(
    private val activity: WynnTokenActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.ltrJourneyViewModel.batterySwapTimer.cancel()
        activity.ltrJourneyViewModel.batterySwapTimer.start()
    }
}
