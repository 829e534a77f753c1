/*
 * Returns the adapter of the manager held in the helper's yuluBluetoothManager, reading that value
 * on each call.
 */
package app.talvelor.bike.ui.testRide

import android.bluetooth.BluetoothAdapter

internal class TestRideBLEConnectionHelperYuluBluetoothAdapterClosure2(
    private val helper: TestRideBLEConnectionHelper,
) : () -> BluetoothAdapter {
    override fun invoke(): BluetoothAdapter = helper.yuluBluetoothManager.value.adapter
}
