/*
 * Fills a RequestWrapper for QR verification. The single is the swapVerificationQrCode API call
 * with the stored request. Both handlers share one producer scope and view model, so either
 * outcome sends a Boolean into the flow and then closes it.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.diyModels.SwapVerifyQrCodeRequest
import app.talvelor.bike.models.diyModels.SwapVerifyQrCodeResponse
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.ProducerScope

internal class VerifyQrRequestConfigurer(
    private val swapVerifyQrCodeRequest: SwapVerifyQrCodeRequest,
    private val scope: ProducerScope<Boolean>,
    private val viewModel: LtrJourneyViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<SwapVerifyQrCodeResponse>>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<SwapVerifyQrCodeResponse>>) {
        wrapper.single = RestClient.getInstance().api.swapVerificationQrCode(swapVerifyQrCodeRequest)
        wrapper.onSuccess = VerifyQrSuccessHandler(scope, viewModel)
        wrapper.onFail = VerifyQrFailureHandler(scope, viewModel)
    }

}
