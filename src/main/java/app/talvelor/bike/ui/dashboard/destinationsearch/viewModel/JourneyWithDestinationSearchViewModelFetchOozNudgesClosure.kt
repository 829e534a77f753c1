/*
 * Fills in the request wrapper that fetches nudges for a map position, building an OozRequest from
 * the LatLng's latitude and longitude. On success the payload goes to the view model's
 * canPauseLiveData. On failure the error is dropped.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ooznudges.OozNudgesApiResponse
import app.talvelor.bike.models.requestObjects.OozRequest
import app.talvelor.bike.retrofit.RestClient

import com.google.android.gms.maps.model.LatLng

internal class JourneyWithDestinationSearchViewModelFetchOozNudgesClosure(
    private val viewModel: JourneyWithDestinationSearchViewModel,
    private val latLng: LatLng,
) : Function1<RequestWrapper<ObjectBaseResponseMeta<OozNudgesApiResponse>>, Unit> {
    override fun invoke(request: RequestWrapper<ObjectBaseResponseMeta<OozNudgesApiResponse>>) {
        request.single = RestClient.api.getOozNudges(
            OozRequest(latLng.latitude, latLng.longitude)
        )
        // A new success callback is created for each request and bound to this view model.
        request.onSuccess = FetchOozNudgesSuccessCallback(
            viewModel
        )
        // This singleton ignores the throwable, so a failed lookup leaves the LiveData untouched.
        request.onFail = FetchOozNudgesErrorCallback
    }
}
