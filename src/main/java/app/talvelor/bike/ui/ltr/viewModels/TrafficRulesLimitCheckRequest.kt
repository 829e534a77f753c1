/*
 * Second step of the journey rules flow. It fills the wrapper for the alert-or-nudge check with
 * the location payload and keeps the earlier rules response, so the success handler can pass that
 * response's data on to onResult.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.TrafficRulesDetailResponse
import app.talvelor.bike.retrofit.RestClient

class TrafficRulesLimitCheckRequest(private val requestPayload: HashMap<String, String>,
                                    private val onResult: (response: Result<TrafficRulesDetailResponse?>) -> Unit,
                                    private val response: ObjectBaseResponseMeta<TrafficRulesDetailResponse?>,
                                    private val model: LtrJourneyViewModel) : (RequestWrapper<ObjectBaseResponseMeta<LtrNudgeAlertResponse>>) -> Unit {
    override fun invoke(
            wrapper: RequestWrapper<ObjectBaseResponseMeta<LtrNudgeAlertResponse>>) {
        wrapper.single =
            RestClient.getInstance().api.checkForAlertsOrNudge(requestPayload)
        // The success handler hands on the stored rules only when the check returns 200 with data.
        // The error handler always reports null and may also post an API error.
        wrapper.onSuccess = TrafficRulesLimitCheckSuccess(onResult, response)
        wrapper.onFail = TrafficRulesLimitCheckError(onResult, model)
    }
}
