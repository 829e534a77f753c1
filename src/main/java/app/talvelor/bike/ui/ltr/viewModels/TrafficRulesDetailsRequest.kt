package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.TrafficRulesDetailResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper

/**
 * First step of the rules flow: fetches the rules for the current location and service type.
 */
class TrafficRulesDetailsRequest(private val serviceType: String,
                                 private val onResult: (response: Result<TrafficRulesDetailResponse?>) -> Unit,
                                 private val model: LtrJourneyViewModel) : (RequestWrapper<ObjectBaseResponseMeta<TrafficRulesDetailResponse?>>) -> Unit {
    override fun invoke(
            wrapper: RequestWrapper<ObjectBaseResponseMeta<TrafficRulesDetailResponse?>>) {
        wrapper.single =
            RestClient.getInstance().api.getTrafficRulesDetails(LocationHelper.getInstance().latLng.latitude, LocationHelper.getInstance().latLng.longitude, serviceType)
        wrapper.onSuccess = TrafficRulesDetailsSuccess(onResult, model)
        // On failure the caller gets built-in rules, not an error.
        wrapper.onFail = TrafficRulesDetailsFallback(onResult)
    }
}
