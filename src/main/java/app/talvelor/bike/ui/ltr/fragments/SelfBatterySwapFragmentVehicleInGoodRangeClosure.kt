/*
 * Queries vehicle status over BLE and steers the self battery swap flow by the answer. A
 * VehicleInfoCommandResponse is logged as JSON and stored on the fragment. If the vehicle is in
 * RIDE mode, a power-off job is launched on the IO dispatcher. Each handled outcome then ends with
 * its own block, run on the main dispatcher.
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
import kotlinx.coroutines.withContext

internal class SelfBatterySwapFragmentVehicleInGoodRangeClosure(private val fragment: SelfBatterySwapFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val batteryStatusResponse = fragment.yuluSyncAsync.sendCommand(Command.STATUS)

        // Error responses call showProgressBar(0) and show a toast for the error type. Response
        // kinds other than Success and Error are ignored.
        when (batteryStatusResponse) {
            is BLEActionResponse.Success -> {
                if (batteryStatusResponse.statusData is VehicleInfoCommandResponse) {
                    fragment.logData(Gson().toJson(batteryStatusResponse.statusData), SyncLogReceiver.LogLevel.CONNECTION)
                    fragment.vehicleInfoResponse = batteryStatusResponse.statusData as VehicleInfoCommandResponse

                    if (fragment.vehicleInfoResponse?.vehicleOperatingMode == AppConstants.VehicleMode.RIDE) {
                        val callback = SelfBatterySwapFragmentVehicleInGoodRangeClosure1x2(fragment)
                        // launch returns at once, so the power-off work runs alongside this code
                        // and does not delay the main-thread block below.
                        fragment.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = SelfBatterySwapFragmentPowerOffVehicleAndProceedClosure2(fragment, callback)
                        )
                    } else {
                        fragment.showProgressBar(0)
                    }

                    withContext(Dispatchers.Main, SelfBatterySwapFragmentVehicleInGoodRangeClosure1x3(fragment))
                } else {
                    // A success whose payload is not vehicle info takes a separate main-thread
                    // follow-up.
                    fragment.showProgressBar(0)

                    withContext(Dispatchers.Main, SelfBatterySwapFragmentVehicleInGoodRangeClosure1x4(fragment))
                }
            }

            is BLEActionResponse.Error -> {
                fragment.showProgressBar(0)
                fragment.showErrorToast(batteryStatusResponse.type)

                withContext(Dispatchers.Main, SelfBatterySwapFragmentVehicleInGoodRangeClosure1x1(fragment))
            }

            else -> {
                // Do nothing
            }
        }
    }
}
