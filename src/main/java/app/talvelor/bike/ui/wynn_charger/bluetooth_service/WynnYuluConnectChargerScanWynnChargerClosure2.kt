/*
 * Scans over Bluetooth LE for the charger whose address equals macAddress and reports the outcome
 * as one (device, status) pair sent into a producer channel. It refuses to start while another
 * scan runs, returns the shared lastDevice at once when its address already matches, and otherwise
 * installs a ScanCallback on the charger and starts a low-latency scan. A match is stored in
 * lastDevice and closes the channel; otherwise a ten-second timer ends the scan. Status codes are
 * 2 already scanning, 200 found, -1 scan failure, 3 no address and 205 timeout.
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings

import app.talvelor.bike.ui.testRide.bleUtility.BLEScanFilters
import app.talvelor.bike.ui.testRide.bleUtility.BLEScanSetting
import app.talvelor.bike.ui.wynn_charger.utility.WynnChargerKeys

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure

@SuppressLint("MissingPermission")
internal class WynnYuluConnectChargerScanWynnChargerClosure2(
    private val charger: WynnYuluConnectCharger,
    private val macAddress: String?
) : suspend (ProducerScope<Pair<BluetoothDevice?, Int>>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Pair<BluetoothDevice?, Int>>) {
        // A scan in progress is refused with code 2 before the callback is replaced, so the
        // running scan keeps its own callback and channel.
        if (charger.scanning) {
            scope.trySend(Pair(null, 2)).onFailure { it?.printStackTrace() }
            scope.close()
            return
        }
        // The callback is stored on the charger so that stopScanDevice can reach it, and both
        // result paths stop the scan before storing the device.
        charger.scanCallback = object : ScanCallback() {
            override fun onBatchScanResults(results: MutableList<ScanResult>?) {
                super.onBatchScanResults(results)
                results?.let {
                    for (i in results) {
                        // Batched results are matched only when macAddress is non-null, and a
                        // match is kept in the shared lastDevice so the next scan can reuse it.
                        if (macAddress != null && i.device != null && i.device?.address == macAddress) {
                            charger.stopScanDevice()
                            WynnYuluConnectCharger.lastDevice = i.device
                            scope.trySend(Pair(WynnYuluConnectCharger.lastDevice, 200)).onFailure { it?.printStackTrace() }
                            scope.close()
                        }
                    }
                }
            }

            // A failed scan clears the scanning flag here and reports -1 with no device.
            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                charger.scanning = false
                scope.trySend(Pair(null, -1)).onFailure { it?.printStackTrace() }
                charger.stopScanDevice()
                scope.close()
            }

            override fun onScanResult(callbackType: Int, result: ScanResult?) {
                super.onScanResult(callbackType, result)
                result?.let {
                    result.device?.address
                }
                if (result != null && result.device != null) {
                    if (result.device?.address == macAddress) {
                        charger.stopScanDevice()
                        WynnYuluConnectCharger.lastDevice = result.device
                        scope.trySend(Pair(WynnYuluConnectCharger.lastDevice, 200)).onFailure { it?.printStackTrace() }
                        scope.close()
                    }
                }
            }
        }

        // A device cached by an earlier scan with the same address is returned with 200 and no
        // scan starts; a cached device for another address is cleared.
        if (WynnYuluConnectCharger.lastDevice != null && WynnYuluConnectCharger.lastDevice?.address == macAddress) {
            scope.trySend(Pair(WynnYuluConnectCharger.lastDevice, 200))
                .onFailure { it?.printStackTrace() }
            charger.stopScanDevice()
            scope.close()
            return
        } else {
            WynnYuluConnectCharger.lastDevice = null
        }
        if (macAddress == null || macAddress.isEmpty()) {
            scope.trySend(Pair(null, 3)).onFailure { it?.printStackTrace() }
            charger.stopScanDevice()
            scope.close()
        }
        @Suppress("UNCHECKED_CAST")
        val scanFilter =
            BLEScanFilters(WynnChargerKeys.serviceUuid.toString(), 4, macAddress).buildFilters() as List<ScanFilter>
        val scanSetting = BLEScanSetting(ScanSettings.SCAN_MODE_LOW_LATENCY).buildScanSettings()
        // startScan runs only when the lazy scanner is non-null; the scanning flag is set and the
        // timer runs either way.
        charger.scanCallback?.let { callback ->
            charger.bleScannerLazy.value?.startScan(scanFilter, scanSetting, callback)
        }

        charger.scanning = true
        // Give up after ten seconds and report the last known device
        try {
            // The timeout sends 205 with whatever lastDevice holds at that moment; if a callback
            // already closed the channel, the send fails and onFailure prints the stack trace.
            withContext(Dispatchers.IO) {
                delay(10000L)
                scope.trySend(Pair(WynnYuluConnectCharger.lastDevice, 205))
                    .onFailure { it?.printStackTrace() }
                charger.stopScanDevice()
                scope.close()
            }
        } finally {
            // The finally block stops the scan even when the waiting coroutine is cancelled, such
            // as when the collector stops.
            charger.stopScanDevice()
        }
        // awaitClose keeps the producer suspended until the channel is closed.
        scope.awaitClose()
    }
}
