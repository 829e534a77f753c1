/*
 * Reports an error to the producer channel as one null value, then closes the channel so
 * collectors finish.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.models.PayuCheckSumResponse

import kotlinx.coroutines.channels.ProducerScope

class PayUInitErrorHandler(private val scope: ProducerScope<PayuCheckSumResponse?>) : (kotlin.Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        scope.trySend(null)
        scope.close()
    }
}
