package app.talvelor.bike.ui.wallet.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.InitiateSDRefundResponse
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.ProducerScope

/*
    Request setup for the initiate SD refund call.
    It configures the request, wiring up the
    API call, success handler, and failure handler.
 */
internal class InitiateSdRefundRequestSetup(
    private val model: YuluMoneyViewModel,
    private val map: HashMap<String, String>,
    private val scope: ProducerScope<InitiateSDRefundResponse?>
) : (RequestWrapper<ObjectBaseResponseMeta<InitiateSDRefundResponse>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<InitiateSDRefundResponse>>) {
        // Assigning single only builds the call; whether and when it runs is decided by
        // executeRequest.
        wrapper.single = RestClient.getInstance().api.initiateSDRefund(map)
        // Both handlers share the same scope, so whichever runs first sends the flow's one value
        // and closes it.
        wrapper.onSuccess = InitiateSdRefundSuccessHandler(model, scope)
        // The failure path also clears sdRefundStatus, so the progress flag is reset on every
        // outcome.
        wrapper.onFail = InitiateSdRefundFailureHandler(model, scope)
    }
}
