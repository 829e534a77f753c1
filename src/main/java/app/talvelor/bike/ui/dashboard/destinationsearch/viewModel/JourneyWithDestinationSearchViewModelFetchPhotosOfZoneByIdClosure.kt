/*
 * Fills in the request wrapper that fetches photos for one zone id. On success the data is posted
 * to the view model's loading and boundary LiveData. Any failure is passed to the view model's
 * postError.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.responseobjects.ZonePhotosResponse
import app.talvelor.bike.retrofit.RestClient

internal class JourneyWithDestinationSearchViewModelFetchPhotosOfZoneByIdClosure(
    private val viewModel: JourneyWithDestinationSearchViewModel,
    private val zoneId: Long,
) : Function1<RequestWrapper<ObjectBaseResponseMeta<ZonePhotosResponse>>, Unit> {
    override fun invoke(request: RequestWrapper<ObjectBaseResponseMeta<ZonePhotosResponse>>) {
        request.single = RestClient.api.getZonePhotosById(
            zoneId
        )
        // The success path acts only on a body status of 200, so other statuses leave loading
        // unchanged.
        request.onSuccess = FetchPhotosSuccessCallback(
            viewModel
        )
        request.onFail = FetchPhotosErrorCallback(
            viewModel
        )
    }
}
