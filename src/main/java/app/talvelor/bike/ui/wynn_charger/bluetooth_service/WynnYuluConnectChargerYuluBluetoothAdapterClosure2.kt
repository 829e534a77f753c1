/*
 * Returns the adapter of the Bluetooth manager held by the charger; the non-null cast throws if
 * that manager is null.
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager

internal class WynnYuluConnectChargerYuluBluetoothAdapterClosure2(
    private val charger: WynnYuluConnectCharger
) : () -> BluetoothAdapter? {

    override fun invoke(): BluetoothAdapter? =
        (charger.yuluBluetoothManagerLazy.value as BluetoothManager).adapter
}
