/*
 * Sets up the alerts-or-nudge request: the payload map is sent as is, the success handler gets the
 * action string and view model, and failures go to CheckForAlertsOrNudgeErrorHandler.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.retrofit.RestClient

internal class LtrJourneyViewModelCheckForAlertsOrNudgeClosure(
    private val requestPayload: HashMap<String, String>,
    private val action: String,
    private val viewModel: LtrJourneyViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<LtrNudgeAlertResponse>>) -> Unit {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<LtrNudgeAlertResponse>>) {
        requestWrapper.single = RestClient.getInstance().api.checkForAlertsOrNudge(requestPayload)
        // The action is captured now so the success handler can use it when the reply arrives.
        requestWrapper.onSuccess = LtrJourneyViewModelCheckForAlertsOrNudgeClosure1x1(action, viewModel)
        requestWrapper.onFail = CheckForAlertsOrNudgeErrorHandler(viewModel)
    }
}
