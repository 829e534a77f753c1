/*
 * Polls the fragment for a fixed duration. Each pass runs processCommand, waits three seconds, and
 * then checks the view model's swap process type. If the type is NEW_BATT_VERIFIED or
 * NEW_BATT_INSERTED and at least checkInterval milliseconds have passed since lastCheckTime, it
 * records a new check time, stops the loop through the fragment and saves OLD_BATT_VERIFIED.
 * lastCheckTime is shared with the caller through an AtomicReference.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class BatterySwapProcessFragmentStartLoopClosure(
    private val startTime: Long,
    private val duration: Int,
    private val fragment: BatterySwapProcessFragment,
    private val lastCheckTime: AtomicReference<Long?>,
    private val checkInterval: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Elapsed wall-clock milliseconds are compared with duration. With a duration of 60000,
        // the three-second delay alone caps the loop at about 20 passes, and fewer if
        // processCommand takes time.
        while (System.currentTimeMillis() - startTime < duration) {
            // Perform any looping operations
            val loopStartTime = System.currentTimeMillis()
            fragment.processCommand()
            delay(3000)
            if (fragment.viewModel.processType == AppConstants.SwapProcessType.NEW_BATT_VERIFIED || fragment.viewModel.processType == AppConstants.SwapProcessType.NEW_BATT_INSERTED) {
                val currentTime = System.currentTimeMillis()
                // lastCheckTime must already hold a non-null value when this line runs, because
                // the !! throws otherwise.
                if (currentTime - lastCheckTime.get()!! >= checkInterval) {
                    lastCheckTime.set(System.currentTimeMillis())
                    fragment.stopLoop()
                    fragment.viewModel.saveProcessType(
                        processType = AppConstants.SwapProcessType.OLD_BATT_VERIFIED
                    )

                }
            }


        }
    }
}
