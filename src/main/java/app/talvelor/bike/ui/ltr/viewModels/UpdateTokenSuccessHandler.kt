/*
 * Posts the outcome of a token update to updateTokenLiveData as a pair of the server message and
 * the statusCode given at construction.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse

/**
 * Success handler for token update request
 */
internal class UpdateTokenSuccessHandler(
    private val viewModel: SwapStationViewModel,
    private val statusCode: String
) : (ObjectBaseResponseMeta<BaseResponse>) -> Unit {
    override fun invoke(
        objectBaseResponseMeta: ObjectBaseResponseMeta<BaseResponse>
    ) {
        // Both branches post the same pair. For example, status 200 or 500, each with message "x"
        // and statusCode "A", yields Pair("x", "A").
        when (objectBaseResponseMeta.status) {
            200 -> {
                // Success: Pair(message, status code)
                viewModel.updateTokenLiveData.postValue(
                    Pair(objectBaseResponseMeta.message, statusCode)
                )
            }
            else -> {
                // Failure: Pair(message, status code)
                viewModel.updateTokenLiveData.postValue(
                    Pair(objectBaseResponseMeta.message, statusCode)
                )
            }
        }
    }
}
