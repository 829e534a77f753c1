package app.talvelor.bike.ui.testRide

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.CountDownTimer
import app.talvelor.bike.bluetooth.GattAttributes
import app.talvelor.bike.services.YuluConnectBackgroundServiceRaw
import app.talvelor.bike.ui.testRide.bleUtility.BLEScanFilters
import app.talvelor.bike.ui.testRide.bleUtility.BLEScanSetting
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Producer block of the scan flow: emits the target device together with a status code.
internal class TestRideBLEConnectionHelperScanYuluConnectV3Closure(
    private val helper: TestRideBLEConnectionHelper,
) : suspend (ProducerScope<Pair<BluetoothDevice?, Int>>) -> Unit {

    @SuppressLint("MissingPermission")
    override suspend fun invoke(producerScope: ProducerScope<Pair<BluetoothDevice?, Int>>): Unit = with(helper) {
        with(producerScope) {
            // A cached device counts only if its address still equals deviceAddress; otherwise it
            // is cleared so a stale device from an earlier target is never emitted.
            if (bluetoothDevice != null && bluetoothDevice?.address == deviceAddress) {
                trySend(Pair(bluetoothDevice, 200)) // Target device is found
                stopBleScan() // stop scanning
                close()
            } else {
                bluetoothDevice = null
            }


            // Status 2 is sent and the earlier scan and its timer are stopped, but the flow
            // continues, so a caller may see 2 followed by a later 200 or -1.
            if (isScanning) { // already scanning
                trySend(Pair(null, 2))
                scanTimer?.cancel()
                stopBleScan()
            }

            // Without an address nothing can be matched, so status 3 ends the flow and the
            // background service is stopped with it.
            if (deviceAddress.isNullOrEmpty()) { // No Mac Address
                trySend(Pair(null, 3))
                context.stopService(Intent(context, YuluConnectBackgroundServiceRaw::class.java))
                stopBleScan() // stop scanning
                close()
                return@with
            }

            // Get Bluetooth Device From Mac Address
            // Check this device in system cache if bluetooth is already paired or connected
            checkLEScanHistory.value.adapter.getRemoteDevice(deviceAddress)?.takeIf {
                // getRemoteDevice returns an object for any valid address; type 0 means the system
                // has no record of it, so only a known device skips the scan.
                it.type != 0
            }?.let { bluetoothDevice ->
                stopBleScan()
                bluetoothDevice
            }?.also {
                helper.bluetoothDevice = it
                trySend(Pair(it, 200))
                isScanning = false
                close()
            } ?: run {

                // build filters for service uuid and device address
                val scanFilters = GattAttributes
                    .ServiceYuluBikeFirmwareUpdate
                    .toString()
                    .let { serviceUUID ->
                        BLEScanFilters(serviceUUID, 4, deviceAddress!!)
                    }.buildFilters()

                // create scan settings for low latency
                val scanSettings = BLEScanSetting(ScanSettings.SCAN_MODE_LOW_LATENCY).buildScanSettings()

                // The callback is stored on the helper so stopBleScan can pass the same instance
                // when stopping the scan.
                scanCallback = object : ScanCallback() {
                    @SuppressLint("MissingPermission")
                    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
                        super.onBatchScanResults(results)
                        // get scan results from the list and iterate one by single
                        results?.forEach { result: ScanResult? ->
                            when {
                                // These guards let results for other devices or without a device
                                // pass silently; the scan keeps running until a match, a failure
                                // or the timer.
                                deviceAddress == null -> {}
                                result?.device == null -> {}
                                result.device?.address == deviceAddress -> {
                                    // if device address matched
                                    // stop scanning and return bluetooth device
                                    stopBleScan()
                                    bluetoothDevice = result.device
                                    trySend(Pair(result.device, 200))
                                    close()
                                }
                            }
                        }
                    }

                    // Any scan failure code is reported as -1; the specific errorCode is not
                    // forwarded.
                    override fun onScanFailed(errorCode: Int) {
                        super.onScanFailed(errorCode)
                        isScanning = false
                        trySend(Pair(null, -1))
                        stopBleScan()
                        close()
                    }

                    @SuppressLint("MissingPermission")
                    override fun onScanResult(callbackType: Int, result: ScanResult?) {
                        super.onScanResult(callbackType, result)

                        when {
                            deviceAddress == null -> {}
                            result == null -> {}
                            result.device == null -> {}
                            result.device?.address == deviceAddress -> {
                                // stop scanning and return bluetooth device
                                stopBleScan()
                                bluetoothDevice = result.device
                                trySend(Pair(result.device, 200))
                                close()
                            }
                        }
                    }
                }

                bleScanner.value.startScan(scanFilters, scanSettings, scanCallback)
                isScanning = true
                // Ten second window, ticking once a second; onTick does nothing, only onFinish
                // matters.
                scanTimer = object : CountDownTimer(10000, 1000) {
                    // not implemented
                    override fun onTick(millisUntilFinished: Long) {}

                    // on timeout return the device found so far, otherwise an error
                    override fun onFinish() {
                        stopBleScan()
                        // Reports 200 if a matching device was stored during the window, otherwise
                        // -1.
                        bluetoothDevice?.let {
                            trySend(Pair(bluetoothDevice, 200))
                        } ?: run {
                            trySend(Pair(null, -1))
                        }
                        close()
                    }
                }

                scanTimer?.start()
            }

            // Keeps the producer suspended until one of the branches above calls close; without it
            // the flow would finish right after starting the scan.
            awaitClose { }
        }
    }
}
