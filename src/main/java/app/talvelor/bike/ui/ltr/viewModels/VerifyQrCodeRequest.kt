/*
 * Sets up the swap QR verification call on a RequestWrapper.
 * SwapStationViewModelVerifyQRCodeClosure passes it to apiRequest. Both handlers share one
 * ProducerScope and each ends by closing it, which lets that closure's awaitClose return.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.diyModels.SwapVerifyQrCodeRequest
import app.talvelor.bike.models.diyModels.SwapVerifyQrCodeResponse
import app.talvelor.bike.retrofit.RestClient

import kotlinx.coroutines.channels.ProducerScope

/**
 * Request wrapper for the swap verification QR code API call
 */
internal class VerifyQrCodeRequest(
    private val swapVerifyQrCodeRequest: SwapVerifyQrCodeRequest,
    private val scope: ProducerScope<Boolean>,
    private val viewModel: SwapStationViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<SwapVerifyQrCodeResponse>>) -> Unit {

    override fun invoke(
        wrapper: RequestWrapper<ObjectBaseResponseMeta<SwapVerifyQrCodeResponse>>
    ) {
        RestClient.getInstance()
        wrapper.single = RestClient.api.swapVerificationQrCode(swapVerifyQrCodeRequest)
        // Both handlers get the same scope and view model, so a result reaches both the flow and
        // verifyQrLiveData.
        wrapper.onSuccess = VerifyQrCodeSuccessHandler(scope, viewModel)
        wrapper.onFail = VerifyQrCodeErrorHandler(scope, viewModel)
    }
}
