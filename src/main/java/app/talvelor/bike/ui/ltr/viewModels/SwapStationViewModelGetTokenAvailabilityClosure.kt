/*
 * Configures a request wrapper that fetches token availability through the shared REST client and
 * routes the outcome into the view model's live data. The closure only sets the wrapper's request
 * and callbacks, so the call happens when the wrapper is executed elsewhere.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.yMaxToken.TokenAvailableRequest
import app.talvelor.bike.models.yMaxToken.TokenAvailableResponse
import app.talvelor.bike.retrofit.RestClient

/**
 * Wrapper configuration for fetching token availability
 */
internal class SwapStationViewModelGetTokenAvailabilityClosure(
    private val tokenAvailableRequest: TokenAvailableRequest,
    private val viewModel: SwapStationViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<TokenAvailableResponse>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<TokenAvailableResponse>>) {
        wrapper.single =
            RestClient.getInstance().api.getTokenAvailability(tokenAvailableRequest)

        // Any body status other than 200 posts null, so observers see the previous availability
        // replaced rather than kept.
        wrapper.onSuccess = { response ->
            if (response.status == 200) {
                viewModel.tokenAvailableLiveData.postValue(response.data)
            } else {
                viewModel.tokenAvailableLiveData.postValue(null)
            }
        }

        // The loading indicator is cleared before the error is reported; availability live data is
        // left unchanged on failure.
        wrapper.onFail = { throwable ->
            viewModel.loadingLiveData.postValue(false)
            viewModel.handleError(throwable)
        }
    }
}
