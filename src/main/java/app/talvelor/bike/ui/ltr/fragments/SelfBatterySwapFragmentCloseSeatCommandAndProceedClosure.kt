/*
 * Suspend block that runs a Bluetooth sequence: a STATUS command whose vehicle info is stored on
 * the fragment, then SEAT_CLOSE, then a closeToken request to the view model. Each step runs only
 * if the command before it returned Success. An Error hides the progress bar and shows a toast,
 * and any other result stops the sequence silently.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.commands.Command
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SelfBatterySwapFragmentCloseSeatCommandAndProceedClosure(private val fragment: SelfBatterySwapFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val statusCommandResponse = fragment.yuluSyncAsync.sendCommand(Command.STATUS)

        if (statusCommandResponse is BLEActionResponse.Error) {
            fragment.showProgressBar(0)
            fragment.showErrorToast(statusCommandResponse.type)
            return
        } else if (statusCommandResponse is BLEActionResponse.Success) {
            // A Success whose statusData is not a VehicleInfoCommandResponse also ends the
            // sequence, so the bmsID later passed to closeToken comes from this response.
            if (statusCommandResponse.statusData is VehicleInfoCommandResponse) {
                fragment.vehicleInfoResponse =
                    statusCommandResponse.statusData
            } else {
                return
            }
        } else {
            return
        }

        delay(500)
        val seatCloseCommandResponse = fragment.yuluSyncAsync.sendCommand(Command.SEAT_CLOSE)

        if (seatCloseCommandResponse is BLEActionResponse.Error) {
            fragment.showProgressBar(0)
            fragment.showErrorToast(seatCloseCommandResponse.type)
            return
        } else if (seatCloseCommandResponse !is BLEActionResponse.Success) {
            return
        }

        delay(500)
        // The token id falls back to -1 when tokenStatusResponse or its token_id is null.
        fragment.batterySwapViewModel.closeToken(
            LocationHelper.getInstance().latLng.latitude,
            LocationHelper.getInstance().latLng.longitude,
            fragment.batterySwapViewModel.lastBatteryId,
            fragment.lastLockId,
            fragment.vehicleInfoResponse?.bmsID,
            fragment.tokenStatusResponse?.token_id ?: -1L
        )
    }
}
