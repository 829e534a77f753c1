/*
 * Fills in the request wrapper for the alert check. The single is the wynnTokenAlertPopup call
 * built from the battery-swap request. The success and failure handlers are built from the same
 * model and scope, so either outcome clears the same loading flag and closes the same flow.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest
import app.talvelor.bike.retrofit.RestClient

import kotlinx.coroutines.channels.ProducerScope

internal class AlertRequestInitializer(
    private val batterySwapAtYMaxRequest: BatterySwapAtYMaxRequest,
    private val model: WynnViewModel,
    private val scope: ProducerScope<ObjectBaseResponseMeta<(LtrNudgeAlertResponse)>>
) : (RequestWrapper<ObjectBaseResponseMeta<(LtrNudgeAlertResponse)>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<(LtrNudgeAlertResponse)>>) {
        wrapper.single = RestClient.getInstance().api.wynnTokenAlertPopup(
            batterySwapAtYMaxRequest
        )
        wrapper.onSuccess = AlertSuccessHandler(model, scope)
        wrapper.onFail = AlertErrorHandler(model, scope)
    }
}
