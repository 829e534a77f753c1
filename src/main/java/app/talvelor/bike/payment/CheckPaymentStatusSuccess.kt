/*
 * Turns a status-check response into one flow value and then always closes the flow.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionResponse
import kotlinx.coroutines.channels.ProducerScope

internal class CheckPaymentStatusSuccess(private val callbackFlow: ProducerScope<UpdatePaymentTransactionResponse?>) : Function1<ObjectBaseResponseMeta<UpdatePaymentTransactionResponse>, Unit> {
    override fun invoke(meta: ObjectBaseResponseMeta<UpdatePaymentTransactionResponse>) {
        // Only status 200 passes the data on. Any other status, such as 404 or 500, sends null,
        // which looks the same as a failed call.
        if (meta.status == 200)
            callbackFlow.trySend(meta.data)
        else
            callbackFlow.trySend(null)
        callbackFlow.close()
    }
}
