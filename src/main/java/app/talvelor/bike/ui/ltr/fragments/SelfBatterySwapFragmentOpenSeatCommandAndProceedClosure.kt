/*
 * Over BLE, reads the vehicle status and stores the returned vehicle info on the fragment. It then
 * sends the seat-open command and reports a SEAT_OPENED swap event on success. If either command
 * fails, the progress bar is set with 0 and the error type is shown as a toast.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.commands.Command

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SelfBatterySwapFragmentOpenSeatCommandAndProceedClosure(private val fragment: SelfBatterySwapFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val statusResponseBLE = fragment.yuluSyncAsync.sendCommand(Command.STATUS)
        when (statusResponseBLE) {
            is BLEActionResponse.Error -> {
                fragment.showProgressBar(0)
                fragment.showErrorToast(statusResponseBLE.type)
            }
            is BLEActionResponse.Success -> {
                // A success whose statusData is not a VehicleInfoCommandResponse ends here
                // silently, with no seat command, no progress bar change and no toast.
                if (statusResponseBLE.statusData is VehicleInfoCommandResponse) {
                    fragment.vehicleInfoResponse = statusResponseBLE.statusData
                    // Waits 500 ms between the status reply and the seat-open command.
                    delay(500)

                    val response = fragment.yuluSyncAsync.sendCommand(Command.SEAT_OPEN)
                    when(response){
                        is BLEActionResponse.Error ->{
                            fragment.showProgressBar(0)
                            fragment.showErrorToast(response.type)
                        }
                        is BLEActionResponse.Success ->{
                            fragment.showProgressBar(0)
                            fragment.sendSwapEvent(AppConstants.SwapProcessType.SEAT_OPENED)
                        }
                        else ->{}
                    }
                }
            }
            else -> {}
        }
    }
}
