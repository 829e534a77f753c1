/*
 * Configures a request wrapper that fetches token status for the given request through the shared
 * REST client. Setting the wrapper's request and callbacks is the closure's only direct effect;
 * the request is sent when the wrapper is executed.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse
import app.talvelor.bike.retrofit.RestClient

/**
 * Wrapper configuration for fetching token status for home
 */
internal class SwapStationViewModelGetTokenStatusForHomeClosure(
    private val tokenStatusRequest: TokenStatusRequest,
    private val viewModel: SwapStationViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<TokenStatusResponse>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<TokenStatusResponse>>) {
        wrapper.single = RestClient.getInstance().api.getTokenStatus(tokenStatusRequest)

        // The success response is only read, nothing is posted
        wrapper.onSuccess = { response ->
            response.status
        }

        // Failure is the only path that changes view model state: it clears the loading indicator
        // and passes the error to the view model's handler.
        wrapper.onFail = { throwable ->
            viewModel.loadingLiveData.postValue(false)
            viewModel.handleError(throwable)
        }
    }
}
