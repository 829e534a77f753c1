/*
 * Sends the response, which may be null, to the producer channel, then closes it so the flow ends
 * after that value.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.models.PayuCheckSumResponse

import kotlinx.coroutines.channels.ProducerScope

class PayUInitSuccessHandler(private val scope: ProducerScope<PayuCheckSumResponse?>) : (PayuCheckSumResponse?) -> Unit {
    override fun invoke(response: PayuCheckSumResponse?) {
        scope.trySend(response)
        scope.close()
    }
}
