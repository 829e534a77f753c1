/*
 * The error callback sends null and closes the channel, so the collector sees a failure exactly
 * like a non-200 response.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.models.payu_payment.PayUHashResponse

import kotlinx.coroutines.channels.ProducerScope

internal class YuluPaymentCallToGenerateHashClosure2x1x2(private val scope: ProducerScope<PayUHashResponse?>) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        scope.trySend(null)
        scope.close()
    }
}
