/*
 * Sets up a request wrapper to change a subscription. It stores the call to issue and attaches
 * success and failure handlers that report to the same callback, so the caller gets one Result
 * either way.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.wynn.requests.ModifySubscriptionRequest
import app.talvelor.bike.retrofit.RestClient

internal class ModifySubscriptionCall(
    private val modifySubscriptionRequest: ModifySubscriptionRequest,
    private val onResult: (Result<BaseResponse>) -> Unit
) : (RequestWrapper<ObjectBaseResponseMeta<BaseResponse>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<BaseResponse>>) {
        wrapper.single = RestClient.getInstance().api.modifySubscriptionRequest(modifySubscriptionRequest)
        wrapper.onSuccess = ModifySubscriptionSuccess(onResult)
        // Thrown errors reach onResult as failures here, and ModifySubscriptionSuccess also turns
        // non-200 replies into failures.
        wrapper.onFail = ModifySubscriptionFailure(onResult)
    }
}
