/*
 * Leaves the ride screen. It shows the unlock button, clears the timer, disables the Bluetooth
 * adapter held by the BLE helper when a helper exists, and then finishes the activity.
 */
package app.talvelor.bike.ui.testRide

import kotlinx.coroutines.CoroutineScope

class TestRideFragmentOnViewCreatedClosure1x1x1x2(private val fragment: TestRideFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showUnlockButton()
        fragment.clearTimer()
        val helper = fragment.bleHelper
        if (helper != null) {
            helper.yuluBluetoothAdapter.value.disable()
        }
        fragment.requireActivity().finish()
    }
}
