/*
 * Collects the transaction update that follows a PayU error and reports it as a failure to both
 * the Kotlin callback and the Java listener, whichever are set.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionResponse

import kotlinx.coroutines.flow.FlowCollector

internal class PayUPaymentPayUCallBackOnErrorClosure1x2x1 constructor(private val payment: PayUPayment) :
    FlowCollector<UpdatePaymentTransactionResponse?> {
    override suspend fun emit(value: UpdatePaymentTransactionResponse?) {
        val response = value
        payment.callback?.invoke(PayUPayment.PayUPaymentResponse.Failed(response))
        payment.javaCallback?.onFailure(response)
    }
}
