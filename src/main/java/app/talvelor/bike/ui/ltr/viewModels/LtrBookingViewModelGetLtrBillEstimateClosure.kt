/*
 * Wraps the bill-estimate request as a suspend function object that LtrBookingViewModel launches
 * in its own scope. The result reaches the UI only through the view model's estimateResult.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.requestObjects.LtrBillEstimateRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.CoroutineScope

// Requests the bill estimate and posts the response data, or null when the call fails.
internal class LtrBookingViewModelGetLtrBillEstimateClosure(
    private val ltrBillEstimateRequest: LtrBillEstimateRequest,
    private val viewModel: LtrBookingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callApi {
            single=RestClient.getInstance().api.getLtrBillEstimate(ltrBillEstimateRequest)
            // Both branches post the response data, so, unlike the deposit call, a non-200 status
            // is not turned into null.
            onSuccess = {
                if (it.status == 200){
                    viewModel.estimateResult.postValue(it.data)
                } else {
                    viewModel.estimateResult.postValue(it.data)
                }
            }
            onFail = {
                viewModel.estimateResult.postValue(null)
            }
        }
    }

}
