/*
 * Requests vehicle status over BLE. A VehicleInfoCommandResponse is logged as JSON, stored on the
 * fragment and used to ask the view model for the DIY request status. An error hides the progress
 * bar and shows a toast. Any other payload type, or a null result, leaves the progress bar as it
 * was.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import app.talvelor.bike.yuluSyncBle.commands.Command
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SelfBatterySwapFragmentProceedWithStatusCheckClosure(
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
                        val json = Gson().toJson(data)
                        fragment.tag
                        // The log write starts as a separate coroutine on Dispatchers.IO in the
                        // fragment's lifecycle scope, so the steps below do not wait for it.
                        fragment.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = SelfBatterySwapFragmentLogDataClosure(
                                json, SyncLogReceiver.LogLevel.CONNECTION
                            )
                        )
                        fragment.vehicleInfoResponse = data
                        fragment.showProgressBar(0)
                        val tokenId = fragment.tokenStatusResponse?.token_id
                        val bmsId = fragment.vehicleInfoResponse?.bmsID
                        // The check runs only when a token id exists, and bmsId is passed even if
                        // null. For example, token "t1" with no bmsID sends ("t1", null).
                        tokenId?.let {
                            fragment.batterySwapViewModel.checkDiyRequestStatus(tokenId, bmsId)
                        }
                    }
                }
            }
            // No answer in time (null): nothing to do here.
            null -> {}
        }
    }
}
