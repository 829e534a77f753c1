/*
 * Reads the bike's status over BLE and then either resets the station screen or sends the vehicle
 * data to the journey view model's fault check, followed by a swap-status request or a token
 * request. The closure runs as a coroutine block. It sends Command.STATUS through YuluSyncAsyncV2
 * and handles each group of BLEError with its own UI recovery. On success it links the fault
 * check's callback to the fragment's view model. Each handled error group clears the loading
 * state.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.widget.Toast
import app.talvelor.bike.analytics.events.Events
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.ui.ltr.builders.BLEError
import app.talvelor.bike.yuluSyncBle.YuluSyncAsyncV2
import app.talvelor.bike.yuluSyncBle.commands.Command
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements the suspend (CoroutineScope) -> Unit type, so an instance can be passed straight to a
 * coroutine launcher. The type value picks the follow-up: "token_available" fetches swap status,
 * "token_creating" creates a token, and any other value only clears loading.
 */
class SwapStationDetailsFragmentGetVehicleInfoForTokenClosure(
    private val yuluSyncAsync: YuluSyncAsyncV2,
    private val fragment: SwapStationDetailsFragment,
    private val type: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * Fragment members below resolve through apply, so these calls read and write the fragment's
     * own state; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.apply {
            // Suspends until the BLE layer answers. A null response falls through without changing
            // the UI.
            val response = yuluSyncAsync.sendCommand(Command.STATUS)
            when (response) {
                is BLEActionResponse.Error -> {
                    when (response.type) {
                        // For connection-level failures, the screen stops loading and reloads
                        // station data.
                        BLEError.TIME_OUT, BLEError.NOT_FOUND, BLEError.SCAN_ERROR, BLEError.UNKNOWN -> {
                            requireActivity().runOnUiThread {
                                setLoading(false)
                                response.type.name
                                refreshStationData()
                            }
                        }

                        // BLE command issue
                        BLEError.COMMAND_INVALID_DATA,
                        BLEError.COMMAND_INVALID_STATE,
                        BLEError.COMMAND_ERR -> {
                            requireActivity().runOnUiThread {
                                hideLoadingAndRefresh()
                            }
                        }

                        // Bluetooth off — prompt user to enable
                        BLEError.BLUETOOTH_DISABLED -> {
                            // runOnUiThread queues the retry click. The toast comes from switching
                            // this coroutine to the main dispatcher, so this step suspends until
                            // the toast has been shown.
                            requireActivity().runOnUiThread {
                                hideLoadingAndClickRetry()
                            }

                            withContext(Dispatchers.Main) {
                                Toast.makeText(
                                    requireContext(),
                                    "Please turn on the bluetooth",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        // Other errors (catch-all)
                        else -> {}
                    }
                }

                is BLEActionResponse.Success -> {
                    // Only a VehicleInfoCommandResponse has the fields read below. Any other
                    // statusData is ignored and loading stays as it is.
                    if (response.statusData is VehicleInfoCommandResponse) {
                        // The reported mcuRemainingMileageKm is stored as lastRequestId, and the
                        // same value goes into the follow-up requests below.
                        journeyViewModel().lastRequestId = (response.statusData as VehicleInfoCommandResponse).mcuRemainingMileageKm
                        // The flags come from string statuses: ignitionStatus "ON" with
                        // wheelLockStatus "UNLOCKED" gives blocked_not_charging 1 and isLock 0.
                        // The callback gets a Result, so only one of the two blocks below runs.
                        // Both do the same follow-up, so the token step goes ahead whether the
                        // fault check succeeded or failed.
                        journeyViewModel().sendGetStatusPacketAndCheckBikeFault(
                            vehicle_no = journeyViewModel().bikeName.orEmpty(),
                            raw_string = (response.statusData as VehicleInfoCommandResponse).statusRawData,
                            get_status_api_call = AppConstants.BikeHealthAction.fault_visibility.action,
                            get_status_response_Data = response.statusData as VehicleInfoCommandResponse,
                            blocked_not_charging = if ((response.statusData as VehicleInfoCommandResponse).ignitionStatus == "ON") 1 else 0,
                            isLock = if ((response.statusData as VehicleInfoCommandResponse).wheelLockStatus == "LOCKED") 1 else 0
                        ){
                            if (it.isSuccess) {
                                if (type == "token_available") {
                                    viewModel().fetchSwapStatus(
                                        stationId = selectedStation?.id ?: 0,
                                        bikeName = leaseStatus?.reservationDetailsModel?.bikeName,
                                        batteryCount = batteryCount,
                                        lastRequestId = (response.statusData as VehicleInfoCommandResponse).mcuRemainingMileageKm,
                                    )
                                } else if (type == "token_creating") {
                                    // Creation is skipped when the token is already marked
                                    // created, so running this closure again sends no second
                                    // create request. A null tokenStatus counts as not created.
                                    if (tokenStatus == null || !tokenStatus!!.token_created) {
                                        // The event records the fragment's batteryCount as
                                        // tokenCreateType, but the request always asks for one
                                        // battery. stationId falls back to 0 when no station is
                                        // selected.
                                        Events.instance.postBookSwapApiRequestSent(
                                            endpoint = "symax/token_create",
                                            method = "POST",
                                            requestType = AppConstants.TokenCreateMethod.token_x_primary,
                                            stationId = selectedStation?.id ?: 0,
                                            ymaxBatteryCount = selectedStation?.ymax_battery_count ?: 0,
                                            vehicleNo = bikeName,
                                            batteryPercentage = (batteryInfo?.battery_percentage
                                                ?: 0).toString(),
                                            soc = "",
                                            tokenCreateType = batteryCount,
                                        )
                                        viewModel().createTokenRequest(
                                            stationId = selectedStation?.id ?: 0,
                                            bikeName = leaseStatus?.reservationDetailsModel?.bikeName,
                                            batteryCount = 1,
                                            mcuRemainingMileageKm = (response.statusData as VehicleInfoCommandResponse).mcuRemainingMileageKm,
                                        )
                                    }
                                } else {
                                    // An unrecognised type requests nothing further, so loading
                                    // ends here.
                                    setLoading(false)
                                }
                            }
                            // Reached only when the fault check failed.
                            if (it.exceptionOrNull() != null) {
                                if (type == "token_available") {
                                    viewModel().fetchSwapStatus(
                                        stationId = selectedStation?.id ?: 0,
                                        bikeName = leaseStatus?.reservationDetailsModel?.bikeName,
                                        batteryCount = batteryCount,
                                        lastRequestId = (response.statusData as VehicleInfoCommandResponse).mcuRemainingMileageKm,
                                    )
                                } else if (type == "token_creating") {
                                    if (tokenStatus == null || !tokenStatus!!.token_created) {
                                        Events.instance.postBookSwapApiRequestSent(
                                            endpoint = "symax/token_create",
                                            method = "POST",
                                            requestType = AppConstants.TokenCreateMethod.token_x_primary,
                                            stationId = selectedStation?.id ?: 0,
                                            ymaxBatteryCount = selectedStation?.ymax_battery_count ?: 0,
                                            vehicleNo = bikeName,
                                            batteryPercentage = (batteryInfo?.battery_percentage
                                                ?: 0).toString(),
                                            soc = "",
                                            tokenCreateType = batteryCount,
                                        )
                                        viewModel().createTokenRequest(
                                            stationId = selectedStation?.id ?: 0,
                                            bikeName = leaseStatus?.reservationDetailsModel?.bikeName,
                                            batteryCount = 1,
                                            mcuRemainingMileageKm = (response.statusData as VehicleInfoCommandResponse).mcuRemainingMileageKm,
                                        )
                                    }
                                } else {
                                    setLoading(false)
                                }
                            }
                        }
                    }
                }
                // No answer in time (null): nothing to do here.
                null -> {}
            }
        }
    }
}

/**
 * Recovery for BLE command errors: clears loading, then reloads station data.
 */
private fun SwapStationDetailsFragment.hideLoadingAndRefresh() {
    setLoading(false)
    refreshStationData()
}

/**
 * Clears loading, then fires the retry button's click handler as if it were tapped. Does nothing
 * if the binding is gone.
 */
private fun SwapStationDetailsFragment.hideLoadingAndClickRetry() {
    setLoading(false)
    binding?.btnRetry?.performClick()
}
