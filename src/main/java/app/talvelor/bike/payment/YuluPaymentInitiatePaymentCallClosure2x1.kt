/*
 * Sets up a request wrapper for payment initiation. It assigns the API call and wires handlers
 * that each send one checksum-and-message pair to the shared scope and then close it.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.PayuCheckSum
import app.talvelor.bike.models.payu_payment.PaymentPayURequestModel
import kotlinx.coroutines.channels.ProducerScope

internal class YuluPaymentInitiatePaymentCallClosure2x1(
    private val paymentPayURequestModel: PaymentPayURequestModel,
    private val callbackFlow: ProducerScope<Pair<PayuCheckSum?, String?>>,
) :
    Function1<RequestWrapper<ObjectBaseResponseMeta<PayuCheckSum>>, Unit> {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<PayuCheckSum>>) {
        requestWrapper.single = paymentApi().initiatePayment(paymentPayURequestModel)
        // Both handlers close the scope after sending, so the flow emits at most one pair.
        requestWrapper.onSuccess = InitiatePaymentSuccess(callbackFlow)
        requestWrapper.onFail = InitiatePaymentFailure(callbackFlow)
    }
}
