/*
 * Sets up the end-lease-at-zone request: the end-lease body is sent, and the location is kept only
 * to pass to the success handler, which uses it for the follow-up lease-status query.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.requestObjects.EndLeaseRequest
import app.talvelor.bike.retrofit.RestClient
import com.google.android.gms.maps.model.LatLng

internal class LtrJourneyViewModelConfirmLeaseEndClosure(
    private val endLeaseRequest: EndLeaseRequest,
    private val viewModel: LtrJourneyViewModel,
    private val latLng: LatLng,
) : (RequestWrapper<ObjectBaseResponseMeta<BaseResponse>>) -> Unit {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<BaseResponse>>) {
        requestWrapper.single = RestClient.getInstance().api.endLtrSubscriptionAtZone(endLeaseRequest)
        requestWrapper.onSuccess = ConfirmLeaseEndSuccessHandler(viewModel, latLng)
        // Failures clear journeyLoaderLiveData and may post an API error pair.
        requestWrapper.onFail = ConfirmLeaseEndErrorHandler(viewModel)
    }
}
