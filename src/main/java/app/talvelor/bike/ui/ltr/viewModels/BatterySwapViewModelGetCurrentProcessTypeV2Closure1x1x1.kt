/*
 * Handles a swap status reply. On status 200 it stores the data on the view model and sends one
 * step, PROCEED when data is present or SWAP_START when it is absent, to both _processType and the
 * producer channel.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMetaV2
import app.talvelor.bike.lease.models.BatterySwapStatusResponse

import com.google.gson.Gson

import kotlinx.coroutines.channels.ProducerScope

class BatterySwapViewModelGetCurrentProcessTypeV2Closure1x1x1(
    private val viewModel: BatterySwapViewModel,
    private val scope: ProducerScope<AppConstants.SwapProcessType>,
) : (ObjectBaseResponseMetaV2<BatterySwapStatusResponse>) -> Unit {
    override operator fun invoke(response: ObjectBaseResponseMetaV2<BatterySwapStatusResponse>) {
        Gson().toJson(response)
        if (response.status == 200) {
            viewModel.batterySwapStatus = response.data
            if (viewModel.batterySwapStatus != null) {
                // lastBatteryId takes order_id, or "0" when the reply has none.
                viewModel.lastBatteryId =
                    if (response.data?.order_id == null) "0" else response.data?.order_id!!
                // Any existing swap becomes PROCEED here, whatever processStateID the server
                // returned.
                viewModel._processType.value = AppConstants.SwapProcessType.PROCEED
                scope.trySend(AppConstants.SwapProcessType.PROCEED)
            } else {
                viewModel._processType.value = AppConstants.SwapProcessType.SWAP_START
                scope.trySend(AppConstants.SwapProcessType.SWAP_START)
            }
        }
        // Closed after any reply; a status other than 200 sends nothing.
        scope.close()
    }
}
