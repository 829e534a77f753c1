/*
 * Sets up the token update request on a RequestWrapper and gives the outcome handlers what they
 * need: the view model for posting results, and the caller's statusCode.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.yMaxToken.TokenUpdateRequest
import app.talvelor.bike.retrofit.RestClient

/**
 * Request wrapper for updating a swap token
 */
internal class SwapStationViewModelUpdateTokenClosure(
    private val tokenUpdateRequest: TokenUpdateRequest,
    private val viewModel: SwapStationViewModel,
    private val statusCode: String
) : (RequestWrapper<ObjectBaseResponseMeta<BaseResponse>>) -> Unit {
    override fun invoke(
        wrapper: RequestWrapper<ObjectBaseResponseMeta<BaseResponse>>
    ) {
        RestClient.getInstance()
        wrapper.single = RestClient.api.updateToken(tokenUpdateRequest)
        // statusCode comes from the caller, not the server, and is paired with the server message
        // in updateTokenLiveData.
        wrapper.onSuccess = UpdateTokenSuccessHandler(viewModel, statusCode)
        wrapper.onFail = UpdateTokenErrorHandler(viewModel)
    }
}
