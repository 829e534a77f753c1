/*
 * Handles a failed status check by sending null and closing the flow. The throwable is dropped, so
 * callers see only null.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionResponse
import kotlinx.coroutines.channels.ProducerScope

internal class CheckPaymentStatusFailure(private val callbackFlow: ProducerScope<UpdatePaymentTransactionResponse?>) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        callbackFlow.trySend(null)
        callbackFlow.close()
    }
}
