/*
 * Runs the BLE start-of-ride sequence for the fragment: it asks the lock for its status, records
 * any vehicle-info packet, and then either handles a vehicle that is already on or sends a
 * power-on command. All state lives on the fragment reached through with(fragment), so this
 * closure reads and writes its fields and calls its helpers directly. Each BLE command is awaited
 * in turn, so the status reply always arrives before any power-on or reset is sent. Outcomes are
 * reported to the fragment as numeric codes through setBleState, together with progress dismissal
 * and log lines.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.JourneyWithDestinationSearchViewModel
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.ui.ltr.builders.BLEError
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.commands.Command
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the vehicle status over BLE and powers the vehicle on if it is not on yet,
 * retrying once after a reset when the power-on command reports a command error.
 */
internal class MapWithRideFragmentStartBLEProcessForPowerOnClosure(
    private val fragment: MapWithRideFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends at each sendCommand call, so the steps below run strictly one after another on the
     * caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // Only the YULU_CONNECT_2X_ABOVE lock type runs the sequence; every other lock type
            // falls to the final else, and the call returns without sending any command.
            when (yuluSyncAsync.getLockType()) {
                LockType.YULU_CONNECT_2X_ABOVE -> {
                    logBle(SyncLogReceiver.LogLevel.CONNECTION, "Starting ble on-launch status command sent 2303")

                    // A failed status read ends the whole sequence here: no power-on is attempted,
                    // progress is dismissed and code 6 is reported.
                    when (val statusResponse = yuluSyncAsync!!.sendCommand(Command.STATUS)) {
                        is BLEActionResponse.Error -> {
                            dismissProgress()
                            setBleState(6)
                            logBle(SyncLogReceiver.LogLevel.CONNECTION, "Get status command timed out 2303")
                        }
                        is BLEActionResponse.Success -> {
                            // The payload is stored and pre-checked only when it is a
                            // VehicleInfoCommandResponse; the bike id falls back to an empty
                            // string when no open journey response is held. The lock-state check
                            // further down runs either way, because it reads lockState from the
                            // sync object rather than from this payload.
                            if (statusResponse.statusData is VehicleInfoCommandResponse) {
                                vehicleInfoResponse = statusResponse.statusData as VehicleInfoCommandResponse

                                (getViewModel() as JourneyWithDestinationSearchViewModel).preChecksOnGetStatusPacket(
                                    hasOpenAndKeepResponse?.getHasOpenJourneyResponse()?.getBikeId() ?: "",
                                    (statusResponse.statusData as VehicleInfoCommandResponse).statusRawData
                                )
                            }
                            // A lock state of 0 means the vehicle is already powered on
                            if (yuluSyncAsync!!.lockState == 0) {
                                logBle(SyncLogReceiver.LogLevel.OTHER, "Get info vehicle is already powered on 4342")

                                // When the vehicle is already on, the dialog branch takes priority
                                // over the power-on flow; if neither flag is set, nothing further
                                // happens for this status read.
                                if (showAlreadyIgnitionOnDialog) {
                                    dismissProgress()
                                    setBleState(14)
                                    // Clearing the flag means the dialog appears at most once; a
                                    // later status read with the vehicle still on goes to the
                                    // isPowerOnFlowActive branch instead.
                                    showAlreadyIgnitionOnDialog = false
                                    binding!!.menuButton.setVisibility(View.VISIBLE)
                                    binding!!.bottomPanelLayout.setVisibility(View.GONE)
                                    // The dialog is kept in the fragment's bottomSheetDialog
                                    // field, and its action is handled by
                                    // MapWithRideFragmentHandleAlreadyIgnitionOnStateClosure3,
                                    // which receives the same fragment.
                                    bottomSheetDialog = GeneralBottomSheetDialog(
                                        requireContext(),
                                        BottomSheetType.ONLY_SUB_HEADING.type,
                                        MapWithRideFragmentHandleAlreadyIgnitionOnStateClosure3(fragment)
                                    ).apply {
                                        configure()
                                        setSubHeadingText(getString(R.string.already_ignition_on))
                                        setHeadingText(getString(R.string.txt_got_it))
                                        allowCancelOnTouchOutside()
                                        allowCancel()
                                        show()
                                    }
                                    logEventName("GET_INFO_SAYS_BIKE_IS_POWERED_ON")
                                } else if (isPowerOnFlowActive) {
                                    onVehiclePoweredOn()
                                }
                            } else {
                                logBle(SyncLogReceiver.LogLevel.OTHER, "Get info vehicle is not already powered on 4342")

                                // Power-on errors are split by type: a timeout or a missing device
                                // ends with code -1, a command error triggers one reset and retry,
                                // and any other error type reports code 9.
                                when (val powerOnResponse = yuluSyncAsync!!.sendCommand(Command.POWER_ON)) {
                                    is BLEActionResponse.Error -> {
                                        when (powerOnResponse.type) {
                                            BLEError.TIME_OUT,
                                            BLEError.NOT_FOUND -> {
                                                dismissProgress()
                                                setBleState(-1)
                                            }
                                            // Example: with lockState 1, POWER_ON returns
                                            // COMMAND_ERR, RESET succeeds and the second POWER_ON
                                            // succeeds, so progress is dismissed and code 8 is
                                            // reported. If the reset itself fails, progress is
                                            // dismissed and no state code is set.
                                            BLEError.COMMAND_ERR -> {
                                                when (val resetResponse = yuluSyncAsync!!.sendCommand(Command.RESET)) {
                                                    is BLEActionResponse.Error -> {
                                                        dismissProgress()
                                                        logBle(SyncLogReceiver.LogLevel.FAILED, "Reset command failed")
                                                    }
                                                    is BLEActionResponse.Success -> {
                                                        logBle(SyncLogReceiver.LogLevel.SUCCESSFUL, "Reset command success")

                                                        // The retry is attempted only once. Its outcome is
                                                        // reported as code 7 or 8, and unlike a first-try
                                                        // success it does not go through onVehiclePoweredOn.
                                                        when (val responseAfterReset = yuluSyncAsync!!.sendCommand(Command.POWER_ON)) {
                                                            is BLEActionResponse.Error -> {
                                                                dismissProgress()
                                                                setBleState(7)
                                                                // The failure log includes the payload from the
                                                                // original status read, not the retry's response.
                                                                logBle(
                                                                    SyncLogReceiver.LogLevel.FAILED,
                                                                    "Power on command failed ${statusResponse.statusData}"
                                                                )
                                                            }
                                                            is BLEActionResponse.Success -> {
                                                                dismissProgress()
                                                                setBleState(8)
                                                                logBle(SyncLogReceiver.LogLevel.SUCCESSFUL, "Power on command success")
                                                            }
                                                            else -> Unit
                                                        }
                                                    }
                                                    else -> Unit
                                                }
                                            }
                                            else -> {
                                                setBleState(9)
                                            }
                                        }
                                    }
                                    is BLEActionResponse.Success -> {
                                        // A first-try success logs the event and hands over to
                                        // onVehiclePoweredOn, the same call used when an
                                        // already-on vehicle is found during an active power-on
                                        // flow.
                                        logEventName("BIKE-UNLOCK-FROM-BLE")
                                        onVehiclePoweredOn()
                                    }
                                    else -> Unit
                                }
                            }
                        }
                        else -> Unit
                    }
                }
                else -> Unit
            }
        }
    }
}
