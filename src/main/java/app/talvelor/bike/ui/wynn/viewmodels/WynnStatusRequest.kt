/*
 * Fills a request wrapper for the status call. It sets the API single built from the given
 * coordinates and success and failure handlers. Both handlers receive the view model and the
 * producer scope of the status flow, so the result of the call reaches the flow through them
 * rather than through a return value.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.ProducerScope

// ============================================================================
// Fetch Status
// ============================================================================

internal class WynnStatusRequest(
    private val latLngRequest: LatLngRequest,
    private val viewModel: WynnViewModel,
    private val scope: ProducerScope<WynnStatusResponse?>
) : (RequestWrapper<ObjectBaseResponseMeta<WynnStatusResponse>>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<WynnStatusResponse>>) {
        wrapper.single = RestClient.getInstance().api.getWynnStatus(latLngRequest)
        // Both handlers share the scope that WynnViewModelGetWynnStatusFlowClosure suspends on
        // with awaitClose, so that flow stays open until the scope is closed or cancelled.
        wrapper.onSuccess = WynnViewModelGetWynnStatusFlowClosure1x1x1(viewModel, scope)
        wrapper.onFail = WynnViewModelGetWynnStatusFlowClosure1x1x2(viewModel, scope)
    }
}
