package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.BaseResponse

/**
 * Has no effect on the UI whatever the response holds.
 */
object TrafficRulesAcceptSuccess : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        // The response is read but not acted upon
        response.status
    }
}
