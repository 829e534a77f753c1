/*
 * Fills in a RequestWrapper for the BLE details fetch. It sets the API call to run and the two
 * callbacks that send the outcome back into the shared view model. Both callbacks write to the
 * view model's LiveData.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.BikeBleDetailsRequest
import app.talvelor.bike.lease.models.BikeBleDetailsResponse
import app.talvelor.bike.retrofit.RestClient

internal class WynnViewModelFetchAttachedBikeBleDetailsRequest(private val request: BikeBleDetailsRequest, private val viewModel: WynnViewModel) : (RequestWrapper<ObjectBaseResponseMeta<BikeBleDetailsResponse>>) -> Unit {
    override fun invoke(it: RequestWrapper<ObjectBaseResponseMeta<BikeBleDetailsResponse>>) {
        // The call body is the request captured at construction, so every invocation sends the
        // same payload.
        it.single = RestClient.getInstance().api.fetchScannedBikeDetailsLtrNew(request)
        // On success, the response's data field goes to menuPageLiveData.
        it.onSuccess = WynnViewModelFetchAttachedBikeBleDetailsSuccess(viewModel)
        // On failure, the loading flag is set to false and null is posted, so the menu observers
        // still get an update.
        it.onFail = WynnViewModelFetchAttachedBikeBleDetailsFailure(viewModel)
    }
}
