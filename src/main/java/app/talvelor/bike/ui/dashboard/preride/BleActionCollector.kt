/*
 * Receives BLE action callbacks from the fragment's sync event flow and handles each one in a
 * single when, matching singleton callbacks by equality and data-carrying ones by type. The
 * Connected and Status branches set flags on the fragment, store replies in the view model and,
 * while the fragment is active, feed view model flows into PreRideModelCollector or
 * BikeHealthCollector. A Disconnected with reason "TIMEOUT" closes the sync and reconnects,
 * PowerOn starts a service and rescans, and Timeout or ScanInProgress launch doAction on the given
 * scope. Many other callbacks are accepted and ignored.
 */
package app.talvelor.bike.ui.dashboard.preride

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.models.bleCommandResponse.YuluConnectStatus
import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import app.talvelor.bike.yuluSyncBle.commands.Command
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import com.google.gson.Gson
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reacts to the BLE action callbacks emitted while the pre-ride screen is shown.
 */
class BleActionCollector(
    private val fragment: PreRideAcceptFragment,
    private val scope: CoroutineScope,
) : FlowCollector<BleActionCallback> {

    /**
     * The flow calls emit once per event and waits for it to return, so any collect inside the
     * handler holds back the next BLE event until that inner flow completes.
     */
    override suspend fun emit(value: BleActionCallback) {
        handleBleCallback(value)
    }

    private suspend fun handleBleCallback(callback: BleActionCallback) {
        Gson().toJson(callback)
        Objects.toString(callback)

        when {

            // ── Connected ─────────────────────────────────────────────────
            callback == BleActionCallback.Connected -> {
                // Set for every Connected, even when the lock type leads to the disconnect branch
                // below.
                fragment.isBleSessionReady = true
                Objects.toString(fragment.yuluSync?.getLockType())
                // A null sync object or an unlisted lock type falls to else, which disconnects on
                // the main thread.
                when (fragment.yuluSync?.getLockType()) {
                    LockType.OMNI_LOCK,
                    LockType.JIMI_LOCK,
                    LockType.FENG_LOCK -> {
                        // These lock types count as connected at once; the connect types below
                        // only become connected when their Status reply arrives.
                        fragment.bleConnected = true
                        if (fragment.isActive) {
                            // Collected inline, so this emit suspends until the ride-status flow
                            // finishes.
                            fragment.viewModel.rideStatusUnlockedFlow(0).collect(PreRideModelCollector(fragment))
                        }
                    }
                    // The reply comes back later as a Status callback, handled in the Status
                    // branch, which sets bleConnected.
                    LockType.YULU_CONNECT_1X,
                    LockType.YULU_CONNECT_2X_ABOVE -> fragment.yuluSync?.handleCommand(Command.STATUS)
                    else -> fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.disconnect() }
                }
            }

            // ── Disconnected ──────────────────────────────────────────────
            callback is BleActionCallback.Disconnected -> {
                // Cleared for every disconnect reason; only the exact, case-sensitive reason
                // "TIMEOUT" leads to a reconnect.
                fragment.bleConnected = false
                val reason = callback.reason
                fragment.logEvent("SR_BLE-FAILED-TO-CONNECT")
                if (callback.reason == "TIMEOUT") {
                    try {
                        val fm =
                            fragment.activity?.supportFragmentManager?.fragments
                        fragment.setProgressVisible(false)
                        // Reconnection waits for closeSync to invoke its callback and then runs on
                        // the main thread in the fragment's lifecycle scope; the try only catches
                        // exceptions thrown while the call is being made, not those inside the
                        // launched coroutine.
                        fragment.yuluSync?.closeSync(723) {
                            fragment.lifecycleScope.launch(Dispatchers.Main) {
                                // This is set before connectBleDevice is called, so the flag
                                // reads disconnected until the reconnect reports a connection.
                                fragment.bleConnected = false
                                fragment.connectBleDevice()
                            }
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }

            // ── Error ─────────────────────────────────────────────────────
            callback is BleActionCallback.Error -> { }

            // ── ForceDisconnect ───────────────────────────────────────────
            callback == BleActionCallback.ForceDisConnect -> { }

            // ── Lock ──────────────────────────────────────────────────────
            callback == BleActionCallback.Lock -> { }

            // ── PowerOn ───────────────────────────────────────────────────
            callback == BleActionCallback.PowerOn -> {
                // Both conditions must hold, otherwise PowerOn is ignored.
                if (fragment.isActive && fragment.viewModel.rideUnlocked) {
                    withContext(Dispatchers.Main) {
                        // withContext waits for the service start on the main thread before the
                        // sync is closed.
                        fragment.startService(fragment.activity, "app.talvelor.bike.service.EngineStartListenerService")
                    }
                    fragment.yuluSync?.closeSync(271) {
                        fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.scanBle() }
                    }
                }
            }

            // ── Reset ─────────────────────────────────────────────────────
            callback == BleActionCallback.Reset          -> { }
            callback == BleActionCallback.SeatClose      -> { }
            callback == BleActionCallback.SeatOpen       -> { }

            // ── Status ────────────────────────────────────────────────────
            callback is BleActionCallback.Status<*> -> {
                // Any status payload other than the two types checked below is ignored.
                val statusData = callback.statusData
                if (statusData is YuluConnectStatus) {
                    Gson().toJson(statusData)
                    fragment.bleConnected = true
                    fragment.viewModel.connectStatus = statusData
                    if (fragment.isActive) {
                        // Only ignition "ON" with wheel "UNLOCKED" hides the progress. Every other
                        // pair, for example "OFF" with "LOCKED", "ON" with "LOCKED" or null
                        // fields, reaches resumeRideFlow.
                        if (fragment.viewModel.connectStatus?.ignition == "ON" &&
                            fragment.viewModel.connectStatus?.wheelStatus == "UNLOCKED"
                        ) {
                            withContext(Dispatchers.Main) {
                                fragment.setProgressVisible(false)
                            }
                            // An already unlocked ride just enables dismissal; otherwise the
                            // unlock status is still fetched.
                            if (fragment.viewModel.rideUnlocked) {
                                fragment.setDismissEnabled(true)
                            } else {
                                // Unlike the Connected branch, this collection runs in its own IO
                                // coroutine, so emit does not wait for it.
                                fragment.lifecycleScope.launch(Dispatchers.IO) {
                                    fragment.viewModel.rideStatusUnlockedFlow(0).collect(PreRideModelCollector(fragment))
                                }
                            }
                        } else if (!("OFF" == fragment.viewModel.connectStatus?.ignition &&
                                    "LOCKED" == fragment.viewModel.connectStatus?.wheelStatus)
                        ) {
                            fragment.resumeRideFlow()
                        } else {
                            fragment.resumeRideFlow()
                        }
                    }
                } else if (statusData is VehicleInfoCommandResponse) {
                    Gson().toJson(statusData)
                    fragment.bleConnected = true
                    // Stored first because the call below reads the raw status back from the view
                    // model; a missing bike number or raw data is passed as an empty string.
                    fragment.viewModel.vehicleInfoResponse = statusData
                    if (fragment.isActive) {
                        // Collected inline, so later BLE events wait for the bike health check to
                        // finish.
                        fragment.viewModel.sendGetStatusPacketAndCheckBikeFault2(
                            fragment.viewModel.bikeNumber ?: "",
                            fragment.viewModel.vehicleInfoResponse?.statusRawData ?: "",
                        ).collect(BikeHealthCollector(fragment))
                    }
                }
            }

            // ── Unlock ────────────────────────────────────────────────────
            callback == BleActionCallback.Unlock        -> { }
            callback == BleActionCallback.WheelMoving   -> { }
            callback == BleActionCallback.CommandNotFound  -> { }
            callback == BleActionCallback.CommandNotValid  -> { }

            // ── Unknown ───────────────────────────────────────────────────
            callback is BleActionCallback.Unknown     -> {
                val cause = callback.source
            }

            // ── DeviceNotFound ────────────────────────────────────────────
            callback == BleActionCallback.DeviceNotFound -> { }

            // ── Timeout ───────────────────────────────────────────────────
            callback is BleActionCallback.Timeout -> {
                // Launched on the collector's scope so emit returns at once; requireContext throws
                // if the fragment is detached when the coroutine runs.
                scope.launch(Dispatchers.Main) {
                    fragment.doAction(context = fragment.requireContext(), vehicleNumber = fragment.viewModel.bikeNumber)
                }
            }

            // ── ScanInProgress ────────────────────────────────────────────
            callback == BleActionCallback.ScanInProgress -> {
                // Handled exactly like Timeout.
                scope.launch(Dispatchers.Main) {
                    fragment.doAction(context = fragment.requireContext(), vehicleNumber = fragment.viewModel.bikeNumber)
                }
            }
        }
    }
}
