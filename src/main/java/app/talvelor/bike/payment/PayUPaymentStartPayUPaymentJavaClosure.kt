/*
 * Requests a PayU checksum through apiRx and starts the PayU payment with the response, after
 * first installing a Java-style listener on the PayUPayment instance. A null response reports
 * Failed(null) to the Kotlin callback, if set, and onFailure(null) to that listener.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.models.PayuCheckSumResponse
import app.talvelor.bike.models.payu_payment.PaymentPayURequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

internal class PayUPaymentStartPayUPaymentJavaClosure(
    private val payUPayment: PayUPayment,
    private val payUPaymentResponse: PayUPayment.PayUPaymentResponseJava,
    private val paymentPayURequestModel: PaymentPayURequestModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Assigned before the request starts so the onFailure call in the null branch reaches this
        // listener.
        payUPayment.javaCallback = payUPaymentResponse
        val observer = callbackFlow<PayuCheckSumResponse?> {

            apiRx<PayuCheckSumResponse?>(PayUPaymentPayUInitCallClosure2x1(paymentPayURequestModel, this))

            awaitClose { }
        }

        // collect suspends until the producer closes the channel; each emitted value, null
        // included, is handled on its own.
        observer.collect { value ->
            if (value != null) {
                payUPayment.startPayuPayment(value)
            } else {
                payUPayment.callback?.invoke(PayUPayment.PayUPaymentResponse.Failed(null))
                payUPayment.javaCallback?.onFailure(null)
            }
        }
    }
}
