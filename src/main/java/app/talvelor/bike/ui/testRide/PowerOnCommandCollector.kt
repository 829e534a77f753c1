/*
 * Handles each (result, status) pair from a connection flow: status 200 with a non-null result
 * sends "ignition_on", and status -1 reports the device as missing.
 */
package app.talvelor.bike.ui.testRide

import kotlinx.coroutines.flow.FlowCollector

class PowerOnCommandCollector(private val fragment: TestRideFragment) : FlowCollector<Pair<Any?, Int>> {
    override suspend fun emit(value: Pair<Any?, Int>) {
        if (value.component2() == 200 && value.component1() != null) {
            fragment.bleHelper?.sendCommand("ignition_on")
            return
        }
        if (value.component2() == -1) {
            fragment.deviceNotFound(fragment.requireContext())
            // The in-progress flag is cleared only on -1; status 200 and any other status leave it
            // set.
            fragment.setUnlockInProgress(false)
        }
    }
}
