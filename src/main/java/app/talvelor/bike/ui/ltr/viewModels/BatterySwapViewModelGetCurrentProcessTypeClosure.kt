/*
 * Requests the current battery swap details for a position and bike, stores them on the view
 * model, and reports a swap process step through the given producer channel. The apiRx builder
 * sets the request single and the success and failure callbacks, and invoke then suspends in
 * awaitClose until one of those callbacks closes the channel. With data present, _processType and
 * the channel can get different steps: the view model gets a mapped step, the channel the server's
 * own.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMetaV2
import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest
import app.talvelor.bike.retrofit.RestClient

import com.google.gson.Gson

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class BatterySwapViewModelGetCurrentProcessTypeClosure(
    private val latitude: Double,
    private val longitude: Double,
    private val bikeNumber: String,
    private val viewModel: BatterySwapViewModel,
) : suspend (ProducerScope<AppConstants.SwapProcessType>) -> Unit {
    override suspend operator fun invoke(scope: ProducerScope<AppConstants.SwapProcessType>) {
        val request = BatterySwapAtYMaxRequest().apply {
            this.latitude = this@BatterySwapViewModelGetCurrentProcessTypeClosure.latitude
            this.longitude = this@BatterySwapViewModelGetCurrentProcessTypeClosure.longitude
            this.bikeName = this@BatterySwapViewModelGetCurrentProcessTypeClosure.bikeNumber
        }

        apiRx<ObjectBaseResponseMetaV2<BatterySwapStatusResponse>> {
            single = RestClient.getInstance().api.yMaxBatterySwapDetails(request)

            onSuccess = { response: ObjectBaseResponseMetaV2<BatterySwapStatusResponse> ->
                Gson().toJson(response)
                if (response.status == 200) {
                    viewModel.batterySwapStatus = response.data
                    if (viewModel.batterySwapStatus != null) {
                        // lastBatteryId takes order_id, or "0" when the reply has none.
                        viewModel.lastBatteryId =
                            if (response.data?.order_id == null) "0" else response.data?.order_id!!
                        // Example: a server state NEW_BATT_VERIFIED is stored as
                        // OLD_BATT_VERIFIED, QR_CODE_VERIFIED as SWAP_START; any other state is
                        // kept unchanged.
                        var state = AppConstants.SwapProcessType.fromId(viewModel.batterySwapStatus!!.processStateID)
                        if (state == AppConstants.SwapProcessType.NEW_BATT_VERIFIED) {
                            state = AppConstants.SwapProcessType.OLD_BATT_VERIFIED
                        } else if (state == AppConstants.SwapProcessType.QR_CODE_VERIFIED) {
                            state = AppConstants.SwapProcessType.SWAP_START
                        }
                        viewModel._processType.value = state

                        // The channel receives the unmapped server state
                        scope.trySend(AppConstants.SwapProcessType.fromId(viewModel.batterySwapStatus!!.processStateID))
                        scope.close()
                    } else {
                        // A 200 reply without data is treated as SWAP_START for both the view
                        // model and the channel.
                        viewModel._processType.value = AppConstants.SwapProcessType.SWAP_START
                        scope.trySend(AppConstants.SwapProcessType.SWAP_START)
                        scope.close()
                    }
                } else {
                    // A non-200 status closes the channel without sending anything and leaves
                    // _processType unchanged.
                    scope.close()
                }
            }

            // Failures go to handleError and also close the channel, so awaitClose returns and
            // invoke finishes.
            onFail = { error: Throwable ->
                error.message
                viewModel.handleError(error)
                scope.close()
            }
        }

        // Keeps the producer open until a callback calls close; returning earlier would end the
        // channel before the reply arrives.
        scope.awaitClose()
    }
}
