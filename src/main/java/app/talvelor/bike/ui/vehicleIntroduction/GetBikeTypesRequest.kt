/*
 * Fetches bike types for the vehicle introduction sheet. The fragment passes this to apiRx, which
 * receives a wrapper to fill with the API call and its callbacks. The response model goes into the
 * view model's LiveData, which the fragment observes.
 */
package app.talvelor.bike.ui.vehicleIntroduction

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.vehicleIntroductionModel.VehicleIntroductionModel
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper

internal class GetBikeTypesRequest(private val viewModel: VehicleIntroductionViewModel) :
    Function1<RequestWrapper<ObjectBaseResponseMeta<VehicleIntroductionModel>>, Unit> {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<VehicleIntroductionModel>>) {

        // Coordinates come from LocationHelper's current fix when the wrapper is filled, not when
        // the response arrives.
        wrapper.call = RestClient.getInstance().getApi().fetchBikeTypes(
            LocationHelper.getInstance().getLatLng().latitude,
            LocationHelper.getInstance().getLatLng().longitude
        )

        wrapper.onSuccess = {
            when (it.status) {
                200 -> {
                    viewModel.introductionLiveData.postValue(it.data)
                }
                else -> {
                    // Any status other than 200 posts null, and the fragment's observer then
                    // dismisses the sheet.
                    viewModel.introductionLiveData.postValue(null)
                }
            }
        }
        wrapper.onFail = {

        }
    }

}
