/*
 * Sets up a request wrapper to book a lease from the given request. It stores the booking call and
 * attaches handlers that both act on the shared plan-selection view model instead of returning a
 * result.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.BookLeaseResponse
import app.talvelor.bike.models.requestObjects.WynnBookLeaseRequest
import app.talvelor.bike.retrofit.RestClient

internal class WynnPlanSelectionViewModelMakeCallToBookLeaseClosure(
    private val wynnBookLeaseRequest: WynnBookLeaseRequest,
    private val model: WynnPlanSelectionViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<BookLeaseResponse>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<BookLeaseResponse>>) {
        wrapper.single = RestClient.getInstance().api.bookWynnRequest(wynnBookLeaseRequest)
        wrapper.onSuccess = WynnPlanSelectionViewModelMakeCallToBookLeaseClosure1x1(model)
        // The failure handler only resets the booking flags on the view model and does not pass
        // the error on.
        wrapper.onFail = MakeCallToBookLeaseFailure(model)
    }
}
