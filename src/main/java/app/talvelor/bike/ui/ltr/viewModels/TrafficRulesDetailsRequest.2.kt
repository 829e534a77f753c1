package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.TrafficRulesDetailResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper

/**
 * Configures a request wrapper for fetching traffic rules at the device's current location for the
 * given service type.
 */
class TrafficRulesDetailsRequest(val serviceType:String, val viewModel: LtrNewOnboardingViewModel) : (RequestWrapper<ObjectBaseResponseMeta<TrafficRulesDetailResponse>>) -> Unit {
    override fun invoke(wrappers: RequestWrapper<ObjectBaseResponseMeta<TrafficRulesDetailResponse>>) {
        val aType= serviceType
        // Latitude and longitude are read at call time from LocationHelper, so the rules match
        // wherever the device is when the request is built.
        wrappers.single =
            RestClient.getInstance().api.getTrafficRulesDetails(
                LocationHelper.getInstance().latLng.latitude,
                LocationHelper.getInstance().latLng.longitude,
                aType
            )

        wrappers.onSuccess = LtrNewOnboardingViewModelGetTrafficRulesDetailsClosure1x1x1(viewModel)
        // Any failure falls back to built-in rules, never to an empty screen.
        wrappers.onFail=TrafficRulesDetailsFailure(viewModel)
    }
}
