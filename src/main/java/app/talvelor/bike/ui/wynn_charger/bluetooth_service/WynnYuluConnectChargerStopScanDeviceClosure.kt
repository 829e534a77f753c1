/*
 * Stops the charger's BLE scan by clearing its scanning flag, then stopping the scanner with the
 * stored callback when both exist.
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

import android.annotation.SuppressLint
import kotlinx.coroutines.CoroutineScope

internal class WynnYuluConnectChargerStopScanDeviceClosure(
    private val charger: WynnYuluConnectCharger
) : suspend (CoroutineScope) -> Unit {

    @SuppressLint("MissingPermission")
    override suspend fun invoke(scope: CoroutineScope) {
        charger.scanning = false
        charger.scanCallback?.let {
            charger.bleScannerLazy.value?.stopScan(it)
        }
    }
}
