/*
 * Gets the system Bluetooth service through the helper's context; the non-null cast throws if that
 * service is unavailable.
 */
package app.talvelor.bike.ui.testRide

import android.bluetooth.BluetoothManager
import android.content.Context

internal class TestRideBLEConnectionHelperYuluBluetoothManagerClosure2(
    private val helper: TestRideBLEConnectionHelper,
) : () -> BluetoothManager {
    override fun invoke(): BluetoothManager =
        helper.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
}
