package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.commands.Command
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Send POWER_OFF. If successful, update process type and allow UI to continue.
 * On failure, reads the vehicle status and proceeds only if the vehicle is parked.
 */
 internal  suspend fun BatterySwapProcessFragment.powerOffVehicleAndProceed() {
    when (val res = syncAsync.sendCommand(Command.POWER_OFF)) {
        is BLEActionResponse.Error -> {
            // A failed power-off is reported but not final; the status read below decides whether
            // to continue.
            showProgress(0)
            updateStatus(res.type)
            //get status and check
            when(val stats= syncAsync.sendCommand(Command.STATUS)) {
                is BLEActionResponse.Error -> {
                    showProgress(0)
                    updateStatus(stats.type)
                }
                is BLEActionResponse.Success -> {
                    // A status payload of any other type ends here without saving a process type.
                    val vehicleStatus = stats.statusData as? VehicleInfoCommandResponse ?: return
                    logData(SyncLogReceiver.LogLevel.CONNECTION,Gson().toJson(vehicleStatus))
                   // Any positive speed means the wheel is moving, which takes priority over the
                   // operating mode.
                   if(vehicleStatus.mcuVehicleSpeedValue>0.0f){
                       lifecycleScope.launch(
                           Dispatchers.Main,
                           block = BatterySwapProcessFragmentQrVerifiedFailedWheelMovingClosure(this)
                       )
                   }
                    else if (vehicleStatus.vehicleOperatingMode== AppConstants.VehicleMode.PARK){
                       showProgress(0)
                       viewModel.saveProcessType(AppConstants.SwapProcessType.QR_CODE_VERIFIED)
                   }
                }
                // No answer in time (null): nothing to do here.
                null -> {}
            }

        }
        is BLEActionResponse.Success -> {
            showProgress(0)
            viewModel.saveProcessType(AppConstants.SwapProcessType.QR_CODE_VERIFIED)
        }
        // No answer in time (null): nothing to do here.
        null -> {}
    }
}
