/*
 * Closes the seat only after the vehicle has answered a status request, then asks the view model
 * to close the swap token. A STATUS command must succeed and carry a VehicleInfoCommandResponse.
 * That response is stored as newVehicleInfo before SEAT_CLOSE is sent, so the later closeToken
 * call can read its bmsID. An error at either step updates the fragment's status, but only a
 * SEAT_CLOSE error also resets progress.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.commands.Command
import kotlinx.coroutines.CoroutineScope

internal class BatterySwapProcessFragmentSendSeatCloseClosure(
    private val fragment: BatterySwapProcessFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val response = fragment.syncAsync.sendCommand(Command.STATUS)) {

            is BLEActionResponse.Error -> {
                fragment.updateStatus(response.type)
                response.type.toString()
            }

            is BLEActionResponse.Success -> {
                // A successful STATUS whose statusData has any other type ends here, and
                // SEAT_CLOSE is never sent.
                if (response.statusData is VehicleInfoCommandResponse) {
                    fragment.newVehicleInfo = response.statusData as VehicleInfoCommandResponse
                    when (val closeResponse = fragment.syncAsync.sendCommand(Command.SEAT_CLOSE)) {
                        is BLEActionResponse.Error -> {
                            fragment.showProgress(0)
                            fragment.updateStatus(closeResponse.type)
                        }
                        is BLEActionResponse.Success -> {
                            // Missing values fall back to defaults: requestId becomes "0", the QR
                            // and BMS ID become empty strings, and the token ID becomes -1. The
                            // coordinates are read from the LocationHelper singleton when this
                            // call is made.
                            fragment.viewModel.closeToken(
                                latitude = LocationHelper.getInstance().latLng.latitude,
                                longitude = LocationHelper.getInstance().latLng.longitude,
                                requestId = fragment.viewModel.lastBatteryId ?: "0",
                                newBatteryQr = fragment.newBatteryRef.orEmpty(),
                                newBatteryBmsID = fragment.newVehicleInfo?.bmsID.orEmpty(),
                                tokenId = fragment.tokenStatus?.token_id ?: -1
                            )
                        }
                        else -> {

                        }
                    }
                }
            }

            else -> {

            }
        }
    }
}
