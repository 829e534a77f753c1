/*
 * Fills a request wrapper that reports a traffic-rules acceptance click to the API.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.requestObjects.TrafficRulesAcceptanceRequest
import app.talvelor.bike.retrofit.RestClient

class LtrNewOnboardingViewModelSendTrafficRulesAcceptClickClosure1x1(val trafficRequest: TrafficRulesAcceptanceRequest) :
    (RequestWrapper<BaseResponse>) -> Unit {
    override fun invoke(wrappers: RequestWrapper<BaseResponse>) {
        wrappers.single =
            RestClient.getInstance().api.trafficRulesAcceptanceClick(trafficRequest)
        // No onFail is assigned here, and the success handler only reads the status, so this call
        // changes no view model state.
        wrappers.onSuccess = TrafficRulesAcceptSuccess
    }
}
