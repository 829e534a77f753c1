/*
 * Sets up the Y-MAX token status request on a RequestWrapper. It assigns the request, a success
 * handler that gets the polling flag and the view model, and an error handler that clears loading
 * and reports the error.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse
import app.talvelor.bike.retrofit.RestClient

/**
 * Request wrapper for getting token status for Y-MAX swap flow
 */
internal class SwapStationViewModelGetTokenStatusForYMaxClosure(
    private val tokenStatusRequest: TokenStatusRequest,
    private val isThroughPolling: Boolean,
    private val viewModel: SwapStationViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<TokenStatusResponse>>) -> Unit {
    override fun invoke(
        wrapper: RequestWrapper<ObjectBaseResponseMeta<TokenStatusResponse>>
    ) {
        RestClient.getInstance()
        wrapper.single = RestClient.api.getTokenStatus(tokenStatusRequest)
        wrapper.onSuccess =
            SwapStationViewModelGetTokenStatusForYMaxClosure1x1(isThroughPolling, viewModel)
        // On failure, loadingLiveData is posted false before handleError runs.
        wrapper.onFail = GetTokenStatusForYMaxErrorHandler(viewModel)
    }
}
