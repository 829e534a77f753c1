/*
 * Queries the vehicle's status and turns the reply into screen state. On an error it shows the
 * error and ends progress. On success it ends progress and, when the payload is a
 * VehicleInfoCommandResponse, launches the detail refresh. It then derives a VehicleMode, stores
 * it on the activity and launches the button update with that mode. Both UI blocks run on the main
 * dispatcher in the activity's lifecycle scope.
 */
package app.talvelor.bike.ui.rentaloffline

import android.util.Log

import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.appConstants.AppConstants.VehicleMode
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.commands.Command

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RentalOfflineActivitySendStatusCommandClosure(
    private val activity: RentalOfflineActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val statusResponse = activity.yuluSyncAsync.sendCommand(Command.STATUS)) {
            is BLEActionResponse.Error -> {
                // A failed status query gets no further follow-up: the error is shown and progress
                // ends.
                activity.updateStatus(statusResponse.type)
                activity.unlockProgress(false)
            }
            is BLEActionResponse.Success -> {

                // Progress ends on any successful reply, even when the payload is not a
                // VehicleInfoCommandResponse and nothing else is updated.
                activity.unlockProgress(false)
                when (val statusData = statusResponse.statusData) {
                    is VehicleInfoCommandResponse -> {
                        Log.wtf("APPDATA", Gson().toJson(statusData))
                        // Launching instead of calling directly keeps view work on the main
                        // dispatcher and ties it to the activity's lifecycle, without blocking
                        // this coroutine.
                        activity.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = RentalOfflineActivityUpdateVehicleDetailsClosure(activity, statusData)
                        )
                        // RIDE and PARK also follow from ignition and wheel-lock state; other modes only from the reported one
                        val mode = if (statusData.ignitionStatus == "ON" && statusData.wheelLockStatus == "UNLOCKED" || statusData.vehicleOperatingMode == VehicleMode.RIDE) {
                            // The RIDE test runs first, so ignition ON with wheel lock UNLOCKED
                            // gives RIDE even when the reported mode is PARK.
                            VehicleMode.RIDE
                        } else if (statusData.ignitionStatus == "OFF" && statusData.wheelLockStatus == "LOCKED" || statusData.vehicleOperatingMode == VehicleMode.PARK) {
                            VehicleMode.PARK
                        } else if (statusData.vehicleOperatingMode == VehicleMode.SWAP) {
                            VehicleMode.SWAP
                        } else if (statusData.vehicleOperatingMode == VehicleMode.FAULT) {
                            VehicleMode.FAULT
                        } else {
                            // Example: ignition ON with wheel LOCKED and a reported mode of none
                            // of RIDE, PARK, SWAP or FAULT fails every test and lands here.
                            VehicleMode.NA
                        }
                        // The field is assigned before the button update is launched, so that
                        // block and any later reader see the new mode.
                        activity.vehicleMode = mode
                        activity.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = RentalOfflineActivityUpdateButtonStateClosure(mode, activity)
                        )
                    }
                    else -> {}
                }
            }

            else -> {}
        }
    }
}
