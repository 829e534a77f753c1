/*
 * Sets up a RequestWrapper for the Ooz nudges call. It packs the constructor's latitude, longitude
 * and isLm flag into an OozRequest and sets the resulting API single. Success goes to a handler
 * bound to the view model, and failure goes to a shared handler object.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ooznudges.OozNudgesApiResponse
import app.talvelor.bike.models.requestObjects.OozRequest
import app.talvelor.bike.retrofit.RestClient

import com.google.android.gms.maps.model.LatLng

internal class LtrJourneyViewModelFetchOozNudgesClosure(
    private val latLng: LatLng,
    private val isLm: Boolean,
    private val viewModel: LtrJourneyViewModel
) : Function1<RequestWrapper<ObjectBaseResponseMeta<OozNudgesApiResponse>>, Unit> {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<OozNudgesApiResponse>>) {
        // OozRequest takes latitude, longitude and isLm by position, so swapping the first two
        // would query the wrong point.
        requestWrapper.single = RestClient.getInstance().api.getOozNudges(
            OozRequest(
                latLng.latitude,
                latLng.longitude,
                isLm
            )
        )
        requestWrapper.onSuccess = LtrJourneyViewModelFetchOozNudgesClosure1x1(viewModel)
        // The failure handler is referenced as an object rather than constructed, so it holds no
        // reference to viewModel.
        requestWrapper.onFail = LtrJourneyViewModelFetchOozNudgesClosure1x2
    }
}
