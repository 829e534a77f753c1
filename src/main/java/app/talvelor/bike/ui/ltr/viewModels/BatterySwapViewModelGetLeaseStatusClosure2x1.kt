/*
 * Fills a RequestWrapper for the lease status call that uses the given LatLngRequest. Both
 * callbacks resume one shared continuation. The suspended caller therefore gets one of three
 * results: the lease data, null when the status is not 200, or the failure's exception.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.CancellableContinuation

class BatterySwapViewModelGetLeaseStatusClosure2x1(
    private val latLngRequest: LatLngRequest,
    private val continuation: CancellableContinuation<LeaseStatusResponse?>
) : Function1<RequestWrapper<ObjectBaseResponseMeta<LeaseStatusResponse>>, Unit> {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<LeaseStatusResponse>>) {
        wrapper.single = RestClient.getInstance().api.getLeaseStatusNew(latLngRequest)
        wrapper.onSuccess = LeaseStatusSuccessHandler(continuation)
        wrapper.onFail = LeaseStatusFailureHandler(continuation)
    }
}
