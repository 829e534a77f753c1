/*
 * Requests a PayU checksum through apiRx and, once a response arrives, either starts the PayU
 * payment with it or reports failure to both listeners. The result is bridged into a callbackFlow
 * whose producer scope is handed to PayUPaymentPayUInitCallClosure2x1, and collecting that flow
 * decides the outcome.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.models.PayuCheckSumResponse
import app.talvelor.bike.models.payu_payment.PaymentPayURequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

internal class PayUPaymentStartPayUPaymentClosure(
    private val payUPayment: PayUPayment,
    private val paymentPayURequestModel: PaymentPayURequestModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val observer = callbackFlow<PayuCheckSumResponse?> {

            apiRx<PayuCheckSumResponse?>(PayUPaymentPayUInitCallClosure2x1(paymentPayURequestModel, this))

            // Keeps the flow open until the channel is closed; callbackFlow throws if its block
            // returns without this.
            awaitClose { }
        }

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
