/*
 * Fetches the Bluetooth system service from the charger's context; the nullable cast keeps null
 * when the service is unavailable.
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

import android.bluetooth.BluetoothManager
import android.content.Context

internal class WynnYuluConnectChargerYuluBluetoothManagerClosure2(
    private val charger: WynnYuluConnectCharger
) : () -> BluetoothManager? {

    override fun invoke(): BluetoothManager? =
        charger.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
}
