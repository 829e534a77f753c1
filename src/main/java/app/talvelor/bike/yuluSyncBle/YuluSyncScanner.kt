/*
 * Finds one lock over Bluetooth LE, either by its MAC address or by an advertised name equal to
 * the last eight characters of imei, and reports each outcome as a ScannerCallback through the
 * single callback passed in. startScan picks the matching mode from lockManager's lock type and
 * may reuse the previous match. Otherwise it starts the system scan and arms timeoutRunnable on
 * the main looper. scanCallback checks incoming results, and a single-target match or the timeout
 * ends the scan through stopScan, which also disarms the timeout. scanBleContinuously instead
 * reports every result carrying the vehicle service UUID until a shorter timeout, and the flags
 * below are shared by all these paths.
 */
package app.talvelor.bike.yuluSyncBle

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.Looper

import app.talvelor.bike.ui.testRide.bleUtility.BLEScanFilters
import app.talvelor.bike.ui.testRide.bleUtility.BLEScanSetting
import app.talvelor.bike.yuluSyncBle.callbackBle.ScannerCallback
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockManager
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import app.talvelor.bike.yuluSyncBle.uuid.VehicleUUID

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
class YuluSyncScanner(context: Context,val callback:(ScannerCallback) -> Unit)  {
    /**
     * Target compared against ScanResult.device.address in MAC mode; startScan throws unless this
     * or imei is non-null.
     */
    var macAddress: String? = null
    /**
     * In DEVICE_NAME mode only its last eight characters are compared with the advertised name,
     * e.g. imei 123456789012345 matches a device named 89012345.
     */
    var imei:String?= null
    private var scanInProgress=false
    /**
     * Last matched result; startScan hands it out again instead of scanning while it still fits
     * the target.
     */
    var lastScanResult: ScanResult? = null
    /**
     * Set by any incoming result and passed in DeviceNotFound and DeviceScanCompleted, telling
     * whether anything at all was seen before the scan ended.
     */
    var hasScanResults:Boolean=false
    /**
     * True only for the DeviceFound sent from the cached shortcut in startScan; a real scan resets
     * it to false before starting.
     */
    var reportCachedDevice:Boolean=false
    /**
     * Once scanBleContinuously sets this, onScanResult reports every result and the timeout sends
     * DeviceScanCompleted instead of a match verdict; nothing in this class sets it back to false.
     */
    var continuousScan: Boolean = false
    var lockManager: LockManager?=null
    /**
     * Makes a device seen more than once, or through both result callbacks, produce only one
     * DeviceFound per scan.
     */
    private var deviceMatched:Boolean=false

    private val bluetoothAdapter: BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    /**
     * The getter re-reads the scanner from the adapter on each access instead of keeping one
     * instance.
     */
    private val leScanner: BluetoothLeScanner? get() = bluetoothAdapter?.bluetoothLeScanner

    fun isBluetoothEnabled(): Boolean = bluetoothAdapter?.isEnabled ?: false
    enum class ScanType { MAC, DEVICE_NAME }
    /**
     * Set per scan from the lock type; decides which matching branch scanCallback and
     * timeoutRunnable take.
     */
    private var scanType: ScanType = ScanType.MAC
    /**
     * Holds MAC-mode results across scans; startScan does not clear it, only ycConfigForScan does.
     */
    val scanResults: ArrayList<ScanResult> = ArrayList()
    private val scannerScope = CoroutineScope(Dispatchers.IO)
    /**
     * Bound to the main looper, so timeoutRunnable runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs only if no single-target match ended the scan first, because each such match calls
     * stopScan, which removes this runnable; it stops the scan before deciding what to report.
     */
    private val timeoutRunnable: Runnable = Runnable {
        SyncConfig.instance
        stopScan(403)
        // Continuous mode has no single target, so it only reports the end of the sweep and
        // forgets the last result.
        if (continuousScan){
            callback(ScannerCallback.DeviceScanCompleted(hasScanResults))
            lastScanResult=null
            return@Runnable
        }
        if (scanType == ScanType.MAC && macAddress != null) {
            // Because scanResults outlives a scan, this can also find the target among results
            // kept from an earlier scan of it.
            val foundResult = scanResults.find { it.device.address == macAddress }
            if (foundResult != null) {
                // Type 0 is BluetoothDevice.DEVICE_TYPE_UNKNOWN; such an entry is reported as not
                // found.
                if (foundResult.device.type!=0) {
                    SyncConfig.instance
                    deviceMatched=true
                    lastScanResult = foundResult
                    callback(ScannerCallback.DeviceFound(foundResult,reportCachedDevice))
                    stopScan(50)
                    Gson().toJson(foundResult)
                }
                else{
                    SyncConfig.instance
                    callback(ScannerCallback.DeviceNotFound(hasScanResults))
                    lastScanResult=null
                }
                SyncConfig.instance
                return@Runnable
            }
        }
        // Reached for DEVICE_NAME scans, a null macAddress, or an address absent from scanResults.
        SyncConfig.instance
        callback(ScannerCallback.DeviceNotFound(hasScanResults))
        lastScanResult=null
    }

    private val scanCallback: ScanCallback = object : ScanCallback() {
        // Batch path with the same single-target matching as onScanResult but no continuous-mode
        // branch.
        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            results?.let { batchResults ->
                hasScanResults = true
                for (result: ScanResult in batchResults) {
                    scanType.name

                    result.device?.address
                    result.device?.name

                    SyncConfig.instance
                    if (result.device!=null ) {
                        result.device.name
                        SyncConfig.instance
                        if (scanType == ScanType.DEVICE_NAME) {
                            if(imei!=null) {
                                // substring yields the last eight characters, the same value
                                // onScanResult gets with takeLast(8).
                                if (result.device?.name == (imei!!.substring(imei!!.length - 8))) {
                                    if(!deviceMatched){
                                        deviceMatched=true
                                        lastScanResult = result
                                        callback(ScannerCallback.DeviceFound(result,reportCachedDevice))
                                        stopScan(67)
                                    }
                                }
                            }
                            continue // Device-name scans don't keep results or match by address
                        }
                        // Unlike onScanResult, results are appended without replacing an earlier
                        // entry for the same address, so one address can appear several times and
                        // the timeout's find returns the first.
                        scanResults.add(result)
                        if(macAddress!=null) {
                            if (result.device?.address == macAddress) {
                                if (!deviceMatched) {
                                    deviceMatched = true
                                    lastScanResult = result
                                    callback(ScannerCallback.DeviceFound(result, reportCachedDevice))
                                    stopScan(89)
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            // The system errorCode is not passed on; every failure produces the same Error value.
            callback(ScannerCallback.Error(401))
            SyncConfig.instance
        }

        override fun onScanResult(callbackType: Int, scanResult: ScanResult?) {
            super.onScanResult(callbackType, scanResult)

            scanResult?.let {
                hasScanResults = true
                it.device.name
                it.device.address
                SyncConfig.instance
                if (scanType == ScanType.DEVICE_NAME) {
                    // takeLast(8) returns the whole string when imei is shorter than eight
                    // characters.
                    if (imei != null && it.device?.name == imei?.takeLast(8) && !deviceMatched) {
                        deviceMatched = true
                        lastScanResult = it
                        callback(ScannerCallback.DeviceFound(it,reportCachedDevice))
                        stopScan(67)
                        Gson().toJson(it)
                        SyncConfig.instance
                    }
                } else {
                    // Replaces the entry for an address already seen, so the list keeps one, the
                    // latest, result per device.
                    val existingIndex = scanResults.indexOfFirst { item -> item.device.address == it.device.address }
                    if (existingIndex >= 0) {
                        scanResults[existingIndex] = it
                    } else {
                        scanResults.add(it)
                    }
                    // In continuous mode each result goes out as DeviceFound with the cached flag
                    // false, with no deviceMatched check and no stopScan, so one device can be
                    // reported many times until the timeout.
                    if(!continuousScan) {
                        if (macAddress != null && it.device?.address == macAddress && !deviceMatched) {
                            deviceMatched = true
                            lastScanResult = it
                            callback(ScannerCallback.DeviceFound(it, reportCachedDevice))
                            stopScan(89)
                            Gson().toJson(it)
                            SyncConfig.instance
                        }
                    }
                    else{
                        lastScanResult = it
                        callback(ScannerCallback.DeviceFound(it, false))
                        Gson().toJson(it)
                        SyncConfig.instance
                    }
                }
            }
        }
    }


    fun startScan() {
        // At least one identifier must be set; which one is actually needed depends on the lock
        // type below.
        if (imei == null && macAddress == null) {
            throw NullPointerException("imei or mac address may be null")
        }
        // A call during a running scan is refused rather than restarting it, so the pending
        // timeout stays armed.
        if (scanInProgress) {
            callback(ScannerCallback.ScannerInProgress)
            return
        }
        // The last match is reused with no radio work when its address equals macAddress or its
        // name equals the last eight characters of imei; hasScanResults is false because nothing
        // was scanned.
        if (lastScanResult != null &&
            (macAddress == lastScanResult?.device?.address ||
                    lastScanResult?.device?.name == imei?.takeLast(8))
        ) {
            reportCachedDevice = true
            hasScanResults=false
            callback(ScannerCallback.DeviceFound(lastScanResult!!,reportCachedDevice))
            return
        }

        var serviceUuid: String? = null
        var hasFilter = false
        // Omni and Jimi locks match by MAC, Feng locks by name, Yulu Connect locks by MAC plus a
        // service-UUID filter; hasFilter stays false when the chosen mode's identifier is missing,
        // and for UNKNOWN or a null lockManager.
        when (lockManager?.lockType) {
            LockType.OMNI_LOCK,
            LockType.JIMI_LOCK -> {
                scanType = ScanType.MAC
                if (macAddress != null) hasFilter = true
            }
            LockType.FENG_LOCK -> {
                scanType = ScanType.DEVICE_NAME
                if (imei != null) hasFilter = true
            }
            LockType.YULU_CONNECT_1X, LockType.YULU_CONNECT_2X_ABOVE -> {
                scanType = ScanType.MAC
                serviceUuid = VehicleUUID.YULU_CONNECT_VEHICLE_SERVICE_UUID.toString()
                if (macAddress != null) {
                    hasFilter = true
                }
            }
            LockType.UNKNOWN, null -> {}
        }

        // Missing scanner, Bluetooth off or no usable identifier each end the call with Error(400)
        // and leave scanInProgress false.
        if (leScanner == null || !isBluetoothEnabled() || !hasFilter) {
            callback(ScannerCallback.Error(400))
            return
        } else {
            scanInProgress = true
            SyncConfig.instance
            SyncConfig.instance

            @Suppress("UNCHECKED_CAST")
            val filters: MutableList<ScanFilter> = BLEScanFilters(
                serviceUuid,
                null,
                null
            )
                .buildFilters() as MutableList<ScanFilter>
            val settings: ScanSettings = BLEScanSetting(
                0,
                if (scanType == ScanType.DEVICE_NAME)
                    ScanSettings.CALLBACK_TYPE_FIRST_MATCH
                else
                    ScanSettings.CALLBACK_TYPE_ALL_MATCHES
            )
                .buildScanSettings()

            // Clear previous results and reset flags
            lastScanResult = null
            hasScanResults = false
            reportCachedDevice = false

            leScanner?.startScan(filters, settings, scanCallback)
            // Single-target scans get 8000 ms before timeoutRunnable gives its verdict.
            handler.postDelayed(timeoutRunnable, 8000)

            // Cleared here so the first match of this scan passes the deviceMatched check in
            // scanCallback.
            deviceMatched = false

            scanType.name
            imei?.takeLast(6)
            SyncConfig.instance
        }
    }

    fun scanBleContinuously(){
        // The body runs on the main dispatcher although scannerScope is built on IO, so it shares
        // the main thread with timeoutRunnable.
        scannerScope.launch(Dispatchers.Main) {
            if (scanInProgress) {
                callback(ScannerCallback.ScannerInProgress)
                return@launch
            }
            // Set before the Bluetooth checks, so it stays true even when this call ends with
            // Error(400).
            continuousScan=true
            if (leScanner == null || !isBluetoothEnabled()) {
                callback(ScannerCallback.Error(400))
                return@launch
            } else {
                scanInProgress = true
                scanType = ScanType.MAC

                @Suppress("UNCHECKED_CAST")

                val filters: MutableList<ScanFilter> = BLEScanFilters(
                    VehicleUUID.YULU_CONNECT_VEHICLE_SERVICE_UUID.toString(),
                    null,
                    null
                ).buildFilters() as MutableList<ScanFilter>
                val settings: ScanSettings = BLEScanSetting(
                    0,
                    if (scanType == ScanType.DEVICE_NAME)
                        ScanSettings.CALLBACK_TYPE_FIRST_MATCH
                    else
                        ScanSettings.CALLBACK_TYPE_ALL_MATCHES
                ).buildScanSettings()

                // Clear previous results and reset flags
                lastScanResult = null
                hasScanResults = false
                reportCachedDevice = false

                leScanner?.startScan(filters, settings, scanCallback)
                // A shorter 3000 ms window, after which timeoutRunnable sends DeviceScanCompleted.
                handler.postDelayed(timeoutRunnable, 3000)

                deviceMatched = false
                scanType.name
                imei?.takeLast(6)
                SyncConfig.instance
            }
        }
    }


    /**
     * Prepares the scanner for the target that YuluSyncBle.setScanTarget has just set (macAddress /
     * imei): the results and the match of the previous target are dropped, so the next startScan
     * looks for the new one.
     */
    fun ycConfigForScan() {
        // scanResults is emptied only here, so without this call the timeout's address search
        // would still see the previous target's entries.
        scanResults.clear()
        lastScanResult = null
        hasScanResults = false
        reportCachedDevice = false
        deviceMatched = false
    }

    /**
     * callerID does not affect what this method does.
     */
    fun stopScan(callerID:Int) {
        // Disarming the timeout first means a match that stops the scan is not later followed by
        // DeviceNotFound from the same scan.
        handler.removeCallbacks(timeoutRunnable)
        SyncConfig.instance
        // The system scanner is told to stop only while Bluetooth is on, but scanInProgress is
        // cleared either way so a new scan can start.
        if (isBluetoothEnabled()) {
            leScanner?.stopScan(scanCallback)
        }
        scanInProgress = false
    }
}
