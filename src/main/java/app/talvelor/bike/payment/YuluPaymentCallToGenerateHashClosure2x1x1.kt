/*
 * Adapts a response-meta callback to a producer: status 200 sends the data, any other status sends
 * null. The channel is closed either way, so the collector receives at most one value and then
 * finishes.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.payu_payment.PayUHashResponse

import kotlinx.coroutines.channels.ProducerScope

internal class YuluPaymentCallToGenerateHashClosure2x1x1(private val scope: ProducerScope<PayUHashResponse?>) :
    (ObjectBaseResponseMeta<PayUHashResponse>) -> Unit {
    override fun invoke(meta: ObjectBaseResponseMeta<PayUHashResponse>) {
        if (meta.status == 200) scope.trySend(meta.data).also {
            scope.close()
        } else {
            scope.trySend(null)
            scope.close()
        }
    }
}
