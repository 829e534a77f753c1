/*
 * Fetches vehicle status over BLE. On a VehicleInfoCommandResponse it stores the response and
 * builds a SwapRequest from the current location, order id, token id and BMS id. It then passes
 * that request, with the lease status, to the view model. An error hides the progress bar and
 * shows a toast. A null result or another payload type does nothing.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.models.diyModels.SwapRequest
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.commands.Command
import kotlinx.coroutines.CoroutineScope

internal class SelfBatterySwapFragmentSendSeatOpenAndCreateSwapRequestClosure(
    private val fragment: SelfBatterySwapFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result =
            fragment.yuluSyncAsync!!.sendCommand(Command.STATUS)) {
            is BLEActionResponse.Error -> {
                fragment.showProgressBar(0)
                fragment.showErrorToast(result.type)
            }

            is BLEActionResponse.Success -> {
                when (val data = result.statusData) {
                    is VehicleInfoCommandResponse -> {
                        fragment.vehicleInfoResponse = data
                        val tokenId = fragment.tokenStatusResponse?.token_id
                        val orderId = fragment.leaseStatusResponse?.reservationDetailsModel?.orderId
                        // At least one id must be present, but the request is built only if
                        // leaseStatusResponse is also set. Token "t1" with no lease status sends
                        // nothing, while a non-null orderId can only come from an existing lease
                        // status.
                        if (tokenId != null || orderId != null) {
                            fragment.leaseStatusResponse?.let { leaseStatusResponse ->
                                val swapRequest = SwapRequest(
                                    LocationHelper.getInstance().latLng.latitude,
                                    LocationHelper.getInstance().latLng.longitude,
                                    orderId,
                                    tokenId,
                                    fragment.vehicleInfoResponse?.bmsID
                                )
                                fragment.batterySwapViewModel.createSwapRequest(
                                    swapRequest,
                                    leaseStatusResponse
                                )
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
