/*
 * Sets up a request wrapper for a payment status check: it assigns the API call and gives the
 * success and failure handlers the same producer scope. Each of those handlers sends one value to
 * that scope and then closes it.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionRequest
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionResponse
import kotlinx.coroutines.channels.ProducerScope

internal class CheckPaymentStatusCall(
    private val updatePaymentTransactionRequest: UpdatePaymentTransactionRequest,
    private val callbackFlow: ProducerScope<UpdatePaymentTransactionResponse?>,
) :
    Function1<RequestWrapper<ObjectBaseResponseMeta<UpdatePaymentTransactionResponse>>, Unit> {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<UpdatePaymentTransactionResponse>>) {
        requestWrapper.single = paymentApi().checkPaymentStatus(updatePaymentTransactionRequest)
        // Both handlers close the scope, so the flow ends after whichever handler runs.
        requestWrapper.onSuccess = CheckPaymentStatusSuccess(callbackFlow)
        requestWrapper.onFail = CheckPaymentStatusFailure(callbackFlow)
    }
}
