/*
 * Requests a long-term rental bill estimate and posts the returned data to the view model's
 * rentalOnboardingDetails LiveData. A failed call only clears the loading flag.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.requestObjects.LtrBillEstimateRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.CoroutineScope

class LtrNewOnboardingViewModelGetLtrBillEstimateClosure(
    private val request: LtrBillEstimateRequest,
    private val model: LtrNewOnboardingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // postValue is used because these handlers may run off the main thread.
        callApi {
            single = RestClient.getInstance().api.getLtrBillEstimate(request)
            onSuccess = {
                if (it.status == 200) {
                    model.rentalOnboardingDetails.postValue(it.data)
                } else {
                    model.rentalOnboardingDetails.postValue(it.data)
                }
            }
            // Nothing is posted to rentalOnboardingDetails here, so observers keep their last
            // value.
            onFail = {
                model.loading.postValue(false)
            }
        }
    }
}
