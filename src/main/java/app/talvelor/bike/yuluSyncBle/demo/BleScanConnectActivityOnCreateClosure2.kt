/*
 * Suspend block that turns each event from the activity's sync instance into a timestamped log
 * line at high level. It reads syncBle once when launched: if that is null, or its eventFlowCopy
 * is null, nothing is collected and the block returns at once. The when covers connection, error,
 * vehicle action, status payload, scan and validation events. Status payloads are serialized to
 * JSON with the activity's Gson so their fields appear in the log.
 */
package app.talvelor.bike.yuluSyncBle.demo

import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.models.bleCommandResponse.YuluConnectStatus
import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver

import kotlinx.coroutines.CoroutineScope

// Logs every BLE callback event of the activity's sync instance.
internal class BleScanConnectActivityOnCreateClosure2(
    private val activity: BleScanConnectActivity
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The instance is captured once, so a sync instance assigned after launch is not observed
        // by this collector.
        val ble = activity.syncBle ?: return
        // collect suspends for the life of the flow, so this block holds its coroutine until the
        // flow ends or the scope is cancelled; the safe call skips collection entirely when
        // eventFlowCopy is null.
        ble.eventFlowCopy?.collect { event ->
            when (event) {

                // ── Connection Lifecycle ──────────────────────────────────────────

                BleActionCallback.Connected ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "*****Success Device Connected*****")

                is BleActionCallback.Disconnected ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "*****Success Disconnected ${event.reason}*****")

                // ── Errors & Timeouts ─────────────────────────────────────────────

                is BleActionCallback.Error ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "*****Failed Error*****")

                is BleActionCallback.Timeout ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "*****Failed Command Timeout*****")

                // ── Vehicle Status Events ─────────────────────────────────────────

                BleActionCallback.Unlock ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "*****Success Unlock*****")

                // Lock, power, reset, force disconnect, seat and wheel events carry no payload,
                // and each logs a fixed success line.
                BleActionCallback.Lock ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "*****Success Lock*****")

                BleActionCallback.PowerOn ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "*****Success Power On*****")

                BleActionCallback.Reset ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "*****Success Reset*****")

                BleActionCallback.ForceDisConnect ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "*****Success: Force Disconnected*****")

                BleActionCallback.SeatOpen ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "******Success Seat Open******")

                BleActionCallback.SeatClose ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "******Success Seat Close******")

                BleActionCallback.WheelMoving ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "*****Success Wheel Moving*****")

                // ── Status Payloads ───────────────────────────────────────────────

                is BleActionCallback.Status -> {
                    // The payload's runtime type picks the label: YuluConnectStatus logs as Status
                    // 1x, VehicleInfoCommandResponse as Status 2x above, and any other value, null
                    // included, falls to the else branch and logs nothing.
                    when (val data = event.statusData) {
                        is YuluConnectStatus -> {
                            // Gson writes the payload's fields as JSON below the header line, so
                            // the log shows the whole status object.
                            activity.logDataWithTimestamp(
                                SyncLogReceiver.LogLevel.HIGH,
                                "********* Status 1x *********\n" +
                                        activity.gson.toJson(data)
                            )
                        }
                        is VehicleInfoCommandResponse -> {
                            activity.logDataWithTimestamp(
                                SyncLogReceiver.LogLevel.HIGH,
                                "********* Status 2x above *********\n" +
                                        activity.gson.toJson(data)
                            )
                        }
                        else -> { /* Unknown status payload – silently ignore */ }
                    }
                }

                // ── Scan Events ───────────────────────────────────────────────────

                BleActionCallback.ScanInProgress ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "*****Scan in progress*****")

                // Completion of a scan produces no log line; only its start and a device miss are
                // reported.
                BleActionCallback.ScanCompleted -> { /* Silently ignore */ }

                is BleActionCallback.DeviceFoundContinuesScan -> { /* No log */ }

                // Logged at the same high level as errors, so a missed device stands out alongside
                // command failures.
                BleActionCallback.DeviceNotFound ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "*****Device not found in scanner*****")

                // ── Validation Events ─────────────────────────────────────────────

                BleActionCallback.CommandNotValid ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "*****Failed Command not Valid*****")

                BleActionCallback.CommandNotFound ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "*****Failed Command not found*****")

                is BleActionCallback.Unknown ->
                    activity.logDataWithTimestamp(SyncLogReceiver.LogLevel.HIGH, "*****Failed Unknown, source ${event.source}*****")
            }
        }
    }
}
