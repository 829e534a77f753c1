package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.TrafficRulesDetailResponse

/**
 * Callback for the limit check that runs after the rules request; it decides whether the rules
 * fetched earlier are passed to the caller.
 */
class TrafficRulesLimitCheckSuccess(private val onResult: (response: Result<TrafficRulesDetailResponse?>) -> Unit,
                                    private val response: ObjectBaseResponseMeta<TrafficRulesDetailResponse?>) : (ObjectBaseResponseMeta<LtrNudgeAlertResponse>) -> Unit {
    override fun invoke(it: ObjectBaseResponseMeta<LtrNudgeAlertResponse>) {
        if (it.status == 200) {
            // The rules are only handed on when the limit check returned an alert or nudge
            it.data?.let {
                onResult.invoke(Result.success(response.data))
                return
            }
        }
        // A 200 with no data, or another status, yields success with null, so no rules are shown.
        onResult.invoke(Result.success(null))
    }
}
