/*
 * Fills a RequestWrapper for starting a ride. The single is the startPriveRideNew API call with
 * the stored request. The location and onResult callback go to both handler classes,
 * LtrJourneyViewModelStartRideForLTRClosure1x1x1 on success and
 * LtrJourneyViewModelStartRideForLTRClosure1x1x2 on failure.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrjouneyModel.StartRideResponseModel
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.requestObjects.StartPriveRideRequest
import app.talvelor.bike.retrofit.RestClient

internal class StartRideRequestConfigurer(
    private val startPriveRideRequest: StartPriveRideRequest,
    private val viewModel: LtrJourneyViewModel,
    private val latLngRequest: LatLngRequest,
    private val callHasOpenJourney: Boolean,
    private val dismissLoader: Boolean,
    private val onResult: (Result<StartRideResponseModel>) -> Unit
) : (RequestWrapper<ObjectBaseResponseMeta<StartRideResponseModel>>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<StartRideResponseModel>>) {
        wrapper.single = RestClient.getInstance().api.startPriveRideNew(startPriveRideRequest)
        // Only the success handler receives callHasOpenJourney and dismissLoader. The failure
        // handler gets just the view model, the location and the callback.
        wrapper.onSuccess = LtrJourneyViewModelStartRideForLTRClosure1x1x1(viewModel, latLngRequest, callHasOpenJourney, dismissLoader, onResult)
        wrapper.onFail = LtrJourneyViewModelStartRideForLTRClosure1x1x2(viewModel, latLngRequest, onResult)
    }

}
