/*
 * Fills a request wrapper for the nearest swapping stations call. It sets the API single built
 * from the given coordinates, a success handler that posts results into the view model's LiveData,
 * and a failure handler that only logs.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.SwappingStationsResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient

internal class NearestStationsRequest(
    private val latLngRequest: LatLngRequest,
    private val viewModel: WynnViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<SwappingStationsResponse>>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<SwappingStationsResponse>>) {
        wrapper.single = RestClient.getInstance().api.getNearestSwappingStations(latLngRequest)
        // A new success handler is built for each request and bound to this view model.
        wrapper.onSuccess = SwappingStationsSuccess(viewModel)
        wrapper.onFail = NearestStationsError
    }
}
