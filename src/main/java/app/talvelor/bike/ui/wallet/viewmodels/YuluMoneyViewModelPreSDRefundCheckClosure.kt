package app.talvelor.bike.ui.wallet.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient

/*
    Request setup for the pre-SD refund check call.
    It builds the request, wiring up the
    API call and delegating success and failure handling.
 */
internal class YuluMoneyViewModelPreSDRefundCheckClosure(
    private val model: YuluMoneyViewModel,
    private val request: LatLngRequest
) : (RequestWrapper<ObjectBaseResponseMeta<LtrNudgeAlertResponse?>?>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<LtrNudgeAlertResponse?>?>) {
        // The request object is sent as given; this setup does not change it.
        wrapper.single = RestClient.getInstance().api.preSDRefundCheck(request)
        // Success and failure are handled only through LiveData on the model, so this call returns
        // nothing to its caller.
        wrapper.onSuccess = PreSdRefundCheckSuccessHandler(model)
        wrapper.onFail = PreSdRefundCheckFailureHandler(model)
    }
}
