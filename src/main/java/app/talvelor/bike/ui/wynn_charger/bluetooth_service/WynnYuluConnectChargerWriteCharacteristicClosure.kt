/*
 * Writes a byte payload to the charger's RX characteristic over the shared GATT connection and
 * schedules the scan-stop runnable after the charger's timeout. A write that reports failure
 * disconnects the charger. A missing GATT also disconnects, while a missing service or
 * characteristic returns without doing anything.
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

import android.os.Build
import android.util.Log
import app.talvelor.bike.ui.stories.StoriesExtras
import app.talvelor.bike.ui.wynn_charger.utility.WynnChargerKeys
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope

internal class WynnYuluConnectChargerWriteCharacteristicClosure(
    private val charger: WynnYuluConnectCharger,
    private val value: ByteArray
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val gatt = WynnYuluConnectCharger.bluetoothGatt
        if (gatt == null) {
            charger.disconnect()
            return
        }

        val service = gatt.getService(WynnChargerKeys.serviceUuid) ?: return
        val rxCharacteristic = service.getCharacteristic(WynnChargerKeys.rxCharacteristicUuid) ?: return

        // On Android 13 and later, the compat helper returns a status that the branch below treats
        // as an Int code. Older releases set the value on the characteristic, then call
        // writeCharacteristic, which returns a Boolean.
        val status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            WynnYuluConnectCharger.bluetoothGatt?.let {
                StoriesExtras.writeCharacteristicCompat(it, rxCharacteristic, value)
            }
        } else {
            @Suppress("DEPRECATION")
            rxCharacteristic.setValue(value)
            @Suppress("DEPRECATION")
            WynnYuluConnectCharger.bluetoothGatt?.writeCharacteristic(rxCharacteristic)
        }

        charger.mainHandler.postDelayed(charger.stopScanRunnable, charger.scanTimeoutMillis)
        Arrays.toString(value)
        Log.wtf("APPDATA", "write TXchar - status= $status")
        // If the GATT is cleared between the two reads, status is null, matches neither branch,
        // and nothing more happens.
        when (status) {
            is Int -> {
                // BluetoothStatusCodes.SUCCESS (0) is success
                if (status != 0) charger.disconnect()
            }

            is Boolean -> {
                // Legacy API success
                if (!status) charger.disconnect()
            }
        }
    }
}
