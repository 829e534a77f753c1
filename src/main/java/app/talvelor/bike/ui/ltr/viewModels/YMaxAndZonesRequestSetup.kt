/*
 * Fills a RequestWrapper for the bikes-and-zones request. The API call takes the request model.
 * The success handler LtrJourneyViewModelGetYMaxAndZonesListClosure1x1x1 gets the view model, both
 * flags and that same model. The failure handler
 * LtrJourneyViewModelGetYMaxAndZonesListClosure1x1x2 gets only the view model.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrjouneyModel.LtrBikesAndZoneRequestModel
import app.talvelor.bike.models.ltrjouneyModel.LtrYMaxAndZoneResponseModel
import app.talvelor.bike.retrofit.RestClient

internal class YMaxAndZonesRequestSetup(
    private val ltrBikesAndZoneRequestModel: LtrBikesAndZoneRequestModel,
    private val viewModel: LtrJourneyViewModel,
    private val callRentalNudgeApi: Boolean,
    private val replacement: Boolean
) : Function1<RequestWrapper<ObjectBaseResponseMeta<LtrYMaxAndZoneResponseModel>>, Unit> {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<LtrYMaxAndZoneResponseModel>>) {
        // Set up the API call
        wrapper.single = RestClient.getInstance().api.ltrYmaxAndZonesList(ltrBikesAndZoneRequestModel)
        // The same request model instance goes to both the API call and this success handler.
        wrapper.onSuccess = LtrJourneyViewModelGetYMaxAndZonesListClosure1x1x1(viewModel, callRentalNudgeApi, ltrBikesAndZoneRequestModel, replacement)
        wrapper.onFail = LtrJourneyViewModelGetYMaxAndZonesListClosure1x1x2(viewModel)
    }
}
