package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.commands.Command
import com.google.gson.Gson
import kotlinx.coroutines.delay

/**
 * After the QR is verified, reads the vehicle status, opens the seat and
 * marks the seat as opened once the vehicle reports swap mode.
 */
internal suspend fun BatterySwapProcessFragment.syncVehicleAfterQr() {
    // Every BLE error hides progress and reports its type, then stops the sequence.
    when(val res = syncAsync.sendCommand(Command.STATUS)){
        is BLEActionResponse.Error -> {
            showProgress(0)
            updateStatus(res.type)
        }
        is BLEActionResponse.Success -> {
            // A status payload of any other type ends the sequence silently, leaving progress
            // shown.
            val data = res.statusData as? VehicleInfoCommandResponse ?: return
            vehicleInfo= data

            //Open Seat
            delay(500L)
            when(val openSeatResponse= syncAsync.sendCommand(Command.SEAT_OPEN)){
                is BLEActionResponse.Error ->  {
                    showProgress(0)
                    updateStatus(openSeatResponse.type)
                }
                is BLEActionResponse.Success ->{

                    //check after sometime the status
                    delay(500L)
                    when(val stats = syncAsync.sendCommand(Command.STATUS)){
                        is BLEActionResponse.Error ->{
                            showProgress(0)
                            updateStatus(stats.type)
                        }
                        is BLEActionResponse.Success ->{
                            val vehicleStatus= stats.statusData as? VehicleInfoCommandResponse ?: return
                            logData(SyncLogReceiver.LogLevel.HIGH,Gson().toJson(vehicleStatus))
                            // The seat counts as opened only if the vehicle reports swap mode;
                            // otherwise the process type stays unchanged and progress is not
                            // hidden.
                            if (vehicleStatus.vehicleOperatingMode== AppConstants.VehicleMode.SWAP)
                                viewModel.saveProcessType(AppConstants.SwapProcessType.SEAT_OPENED)
                        }
                        // No answer in time (null): nothing to do here.
                        null -> {}
                    }

                }
                // No answer in time (null): nothing to do here.
                null -> {}
            }
        }
        // No answer in time (null): nothing to do here.
        null -> {}
    }

}
