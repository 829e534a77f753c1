/*
 * Handles BLE scan results sent as a device-and-status pair: a status of -1 reports the device as
 * not found and clears the unlock-in-progress flag, and any other pair is ignored.
 */
package app.talvelor.bike.ui.testRide

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.flow.FlowCollector

internal class BleConnectionCollector(
    private val fragment: TestRideFragment
) : FlowCollector<Pair<BluetoothDevice?, Int>> {
    override suspend fun emit(value: Pair<BluetoothDevice?, Int>) {
        when {
            value.second == 200 && value.first != null -> {
                // A device was found; no action is taken here.
            }

            value.second == -1 -> {
                fragment.deviceNotFound(fragment.requireContext())
                fragment.setUnlockInProgress(false)
            }
        }
    }
}
