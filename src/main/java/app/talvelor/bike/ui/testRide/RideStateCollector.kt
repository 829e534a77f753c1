/*
 * Handles the stop-ride result pair. The in-progress flag is always cleared on the main thread
 * first. Only a true first value goes on to restore the unlock button, clear the timer, disable
 * the helper's Bluetooth adapter and finish the activity.
 */
package app.talvelor.bike.ui.testRide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class RideStateCollector(private val fragment: TestRideFragment) : FlowCollector<Pair<Boolean, String>> {
    override suspend fun emit(value: Pair<Boolean, String>) {
        withContext(Dispatchers.Main) {
            fragment.setUnlockInProgress(false)
        }
        if (!value.component1()) return
        withContext(Dispatchers.Main) {
            fragment.showUnlockButton()
            fragment.clearTimer()
            fragment.bleHelper?.let { it.yuluBluetoothAdapter.value.disable() }
            fragment.requireActivity().finish()
        }
    }
}
