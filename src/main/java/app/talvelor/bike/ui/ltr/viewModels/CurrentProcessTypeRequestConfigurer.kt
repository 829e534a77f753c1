/*
 * Configures the swap details request used by the current process type flow. It sets the API call
 * on the wrapper and binds the success and failure callbacks to the same view model and producer
 * scope.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMetaV2
import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.ProducerScope

class CurrentProcessTypeRequestConfigurer(
    private val batterySwapAtYMaxRequest: BatterySwapAtYMaxRequest,
    private val viewModel: BatterySwapViewModel,
    private val producerScope: ProducerScope<AppConstants.SwapProcessType>
) : Function1<RequestWrapper<ObjectBaseResponseMetaV2<BatterySwapStatusResponse>>, Unit> {
    override fun invoke(
        wrapper: RequestWrapper<ObjectBaseResponseMetaV2<BatterySwapStatusResponse>>
    ) {
        wrapper.single = (RestClient.getInstance()).api.yMaxBatterySwapDetails(
            batterySwapAtYMaxRequest
        )
        wrapper.onSuccess = BatterySwapViewModelGetCurrentProcessTypeV2Closure1x1x1(viewModel, producerScope)
        // The error handler closes the producer scope, which releases the awaitClose in the
        // calling closure. Without that close, the flow would stay open after a failure.
        wrapper.onFail = CurrentProcessTypeErrorHandler(viewModel, producerScope)
    }
}
