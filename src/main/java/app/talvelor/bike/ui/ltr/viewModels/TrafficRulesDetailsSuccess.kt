package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.TrafficRulesDetailResponse
import app.talvelor.bike.ui.locationService.LocationHelper

/**
 * On a 200 rules response, starts the limit check and the caller hears back from the check's
 * handlers; any other status is reported to the caller as a failure.
 */
class TrafficRulesDetailsSuccess(private val onResult: (response: Result<TrafficRulesDetailResponse?>) -> Unit,
                                 private val model: LtrJourneyViewModel) : (ObjectBaseResponseMeta<TrafficRulesDetailResponse?>) -> Unit {
    override fun invoke(response: ObjectBaseResponseMeta<TrafficRulesDetailResponse?>) {
        // A non-200 status is passed to onResult as a failure.
        if (response.status == 200) {
            val requestPayload = HashMap<String, String>()
            requestPayload["action"] = "limit_check"
            // Coordinates are read again here and may differ from those used for the rules
            // request.
            requestPayload["latitude"] = LocationHelper.getInstance().latLng.latitude.toString()
            requestPayload["longitude"] = LocationHelper.getInstance().latLng.longitude.toString()
            callApi(TrafficRulesLimitCheckRequest(requestPayload, onResult, response, model))
        } else {
            onResult(Result.failure(IllegalStateException("Traffic rules request returned status ${response.status}")))
        }
    }
}
