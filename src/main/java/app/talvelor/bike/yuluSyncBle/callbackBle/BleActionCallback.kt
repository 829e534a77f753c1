/*
 * Sealed set of outcomes a BLE bike session reports back. Fixed outcomes are singleton objects,
 * while cases carrying data are data classes, so a when over this type can be exhaustive. The data
 * cases are a disconnect reason, a scan result, a status payload, an error type, a timeout
 * connection flag and an Int source.
 */
package app.talvelor.bike.yuluSyncBle.callbackBle

import android.bluetooth.le.ScanResult
import app.talvelor.bike.yuluSyncBle.session.CommandErrorType

sealed class BleActionCallback{
    object Lock: BleActionCallback()
    object Unlock: BleActionCallback()

    object SeatOpen: BleActionCallback()
    object SeatClose: BleActionCallback()

    object PowerOn: BleActionCallback()

    object Connected: BleActionCallback()

    object Reset: BleActionCallback()

    object ForceDisConnect: BleActionCallback()

    object CommandNotValid: BleActionCallback()

    data class Disconnected(val reason: String): BleActionCallback()

    object ScanCompleted: BleActionCallback()

    object ScanInProgress: BleActionCallback()

    /**
     * finished defaults to false, so a sender must pass true explicitly to flag this result as
     * finished.
     */
    data class DeviceFoundContinuesScan(val result: ScanResult, val finished:Boolean = false): BleActionCallback()

    /**
     * T appears in no property; statusData is typed Any? and may be null, so receivers must cast
     * it themselves.
     */
    data class Status<out T>(val statusData: Any?): BleActionCallback()
    data class Error(val errorType: CommandErrorType): BleActionCallback()

    data class Timeout( val connected: Boolean): BleActionCallback()

    object DeviceNotFound: BleActionCallback()
    object CommandNotFound: BleActionCallback()
    object WheelMoving : BleActionCallback()
    data class Unknown(val source: Int) : BleActionCallback()
}
