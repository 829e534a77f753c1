/*
 * Sets up a request wrapper for hash generation: it assigns the hash API call and hands the flow's
 * producer scope to both the success and the failure handler.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.payu_payment.GenerateHashRequest
import app.talvelor.bike.models.payu_payment.PayUHashResponse
import kotlinx.coroutines.channels.ProducerScope

internal class GenerateHashCall(
    private val generateHashRequest: GenerateHashRequest,
    private val callbackFlow :ProducerScope<PayUHashResponse?>
) : Function1<RequestWrapper<ObjectBaseResponseMeta<PayUHashResponse>>, Unit> {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<PayUHashResponse>>) {
        requestWrapper.single = paymentApi().payUHashGenerator(generateHashRequest)
        // The caller waits in awaitClose, so the flow stays open until something closes this
        // scope.
        requestWrapper.onSuccess = YuluPaymentCallToGenerateHashClosure2x1x1(callbackFlow)
        requestWrapper.onFail = YuluPaymentCallToGenerateHashClosure2x1x2(callbackFlow)
    }
}
