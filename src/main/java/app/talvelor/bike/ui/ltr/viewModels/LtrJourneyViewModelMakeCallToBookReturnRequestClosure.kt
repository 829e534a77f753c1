/*
 * Fills in a RequestWrapper for the book-return submission: the request goes into single,
 * BookReturnGrantHandler becomes the success handler and BookReturnErrorHandler the failure
 * handler. invoke only assigns these three fields; running the request is left to whatever
 * consumes the wrapper.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrjouneyModel.swap.SwapGrantResponse
import app.talvelor.bike.models.responseobjects.SubmitLeaseRequest
import app.talvelor.bike.retrofit.RestClient

import com.google.android.gms.maps.model.LatLng

class LtrJourneyViewModelMakeCallToBookReturnRequestClosure(
    private val submitLeaseRequest: SubmitLeaseRequest,
    private val model: LtrJourneyViewModel,
    private val latLng: LatLng,
    private val billingTypeId: Int?
) : (RequestWrapper<ObjectBaseResponseMeta<SwapGrantResponse>>) -> Unit {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<SwapGrantResponse>>) {
        requestWrapper.single = RestClient.getInstance().api
            .submitLeaseBookReturnRequest(submitLeaseRequest)
        // latLng and billingTypeId are used only by the grant handler, for its confirmLeaseEnd
        // fallback.
        requestWrapper.onSuccess = BookReturnGrantHandler(model, latLng, billingTypeId)
        requestWrapper.onFail = BookReturnErrorHandler(model)
    }
}
