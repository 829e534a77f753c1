/*
 * Sealed set of scanner events, so a when over them can be exhaustive; a found device carries its
 * ScanResult plus a devicePickedFromLocal flag.
 */
package app.talvelor.bike.yuluSyncBle.callbackBle

import android.bluetooth.le.ScanResult

sealed class ScannerCallback {
    data class DeviceFound(val scanResult: ScanResult, val devicePickedFromLocal: Boolean): ScannerCallback()
    object ScannerInProgress: ScannerCallback()
    /**
     * anyDeviceFound defaults to false when the sender omits it.
     */
    data class DeviceScanCompleted(val anyDeviceFound: Boolean= false): ScannerCallback()
    data class Error(val errorCode: Int): ScannerCallback()
    data class DeviceNotFound(val anyDeviceFound: Boolean= false): ScannerCallback()
}
