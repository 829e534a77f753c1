/*
 * Turns a payment-initiation response into one checksum-and-message pair and then closes the flow.
 * Status 200 gives the data with an empty message.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.PayuCheckSum
import kotlinx.coroutines.channels.ProducerScope

internal class InitiatePaymentSuccess(private val callbackFlow: ProducerScope<Pair<PayuCheckSum?, String?>>) : Function1<ObjectBaseResponseMeta<PayuCheckSum>, Unit> {
    override fun invoke(meta: ObjectBaseResponseMeta<PayuCheckSum>) {
        if (meta.status == 200) {
            callbackFlow.trySend(meta.data to "")
            callbackFlow.close()
        } else {
            // For any other status, the checksum is null and the second part carries the message
            // from the response.
            callbackFlow.trySend(null to meta.message)
            callbackFlow.close()
        }
    }
}
