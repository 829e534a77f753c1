/*
 * Configures the plain swap details request. The API call is set on the wrapper, and results go to
 * the view model through SwapDetailsSuccessHandler and SwapDetailsErrorHandler, with no channel or
 * continuation involved.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMetaV2
import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest
import app.talvelor.bike.retrofit.RestClient

class SwapDetailsRequestConfigurer(
    private val batterySwapAtYMaxRequest: BatterySwapAtYMaxRequest,
    private val viewModel: BatterySwapViewModel
) : Function1<RequestWrapper<ObjectBaseResponseMetaV2<BatterySwapStatusResponse>>, Unit> {
    override fun invoke(
        wrapper: RequestWrapper<ObjectBaseResponseMetaV2<BatterySwapStatusResponse>>
    ) {
        wrapper.single = (RestClient.getInstance()).api.yMaxBatterySwapDetails(
            batterySwapAtYMaxRequest
        )
        // Unlike the current process type configurer, neither callback closes anything, because
        // nothing awaits this request.
        wrapper.onSuccess = SwapDetailsSuccessHandler(viewModel)
        wrapper.onFail = SwapDetailsErrorHandler(viewModel)
    }
}
