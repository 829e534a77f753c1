/*
 * Asks the vehicle for its status over fragment.syncAsync and moves the swap flow on from the
 * reply. An error reply calls showProgress(0) and passes the error type to updateStatus. A
 * vehicle-info reply is logged as JSON, and its operating mode then decides the next step. PARK
 * marks the QR code verified. RIDE launches the power-on failure closure on the main dispatcher.
 * SWAP sends SEAT_CLOSE and marks the QR code verified only when that command succeeds. The class
 * is a suspend (CoroutineScope) -> Unit, so it can be passed straight to launch as its block.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.commands.Command
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BatterySwapProcessFragmentCheckVehicleInfoAndVerifyQrCodeClosure(
    private val fragment: BatterySwapProcessFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used, and all work goes through the fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (val response = fragment.syncAsync.sendCommand(Command.STATUS)) {
            is BLEActionResponse.Error -> {
                fragment.showProgress(0)
                fragment.updateStatus(response.type)
            }

            is BLEActionResponse.Success -> {
                // Any other payload ends the call with no progress or status update, and the check
                // also smart-casts statusData for the mode switch below.
                if (response.statusData !is VehicleInfoCommandResponse) return
                fragment.logData(
                    SyncLogReceiver.LogLevel.CONNECTION,
                    Gson().toJson(
                        response.statusData
                    )
                )
                response.statusData.vehicleOperatingMode.name
                when (response.statusData.vehicleOperatingMode) {
                    AppConstants.VehicleMode.PARK -> {
                        fragment.showProgress(0)
                        fragment.viewModel.updateSwapProcessType(AppConstants.SwapProcessType.QR_CODE_VERIFIED)
                    }
                    AppConstants.VehicleMode.RIDE -> {
                        response.statusData.mcuVehicleSpeedValue
                        response.statusData.mcuVehicleSpeed
                        // Vehicle is still in ride mode, so the QR verification cannot complete
                        fragment.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = BatterySwapProcessFragmentQrVerifiedFailedPowerOnClosure(fragment)
                        )
                    }

                    AppConstants.VehicleMode.SWAP -> {
                        // Within this branch, response is the SEAT_CLOSE reply and shadows the
                        // STATUS reply.
                        when (val response = fragment.syncAsync.sendCommand(Command.SEAT_CLOSE)) {
                            is BLEActionResponse.Error -> {
                                fragment.showProgress(0)
                                fragment.updateStatus(response.type)
                            }

                            is BLEActionResponse.Success -> {
                                fragment.viewModel.updateSwapProcessType(AppConstants.SwapProcessType.QR_CODE_VERIFIED)
                                fragment.showProgress(0)
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            else -> {

            }
        }
    }

}
