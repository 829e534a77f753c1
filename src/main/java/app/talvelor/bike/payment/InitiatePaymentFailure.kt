/*
 * Reports a failed payment initiation as a null checksum paired with the exception's message, then
 * closes the flow. That message may be null.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.models.PayuCheckSum
import kotlinx.coroutines.channels.ProducerScope

internal class InitiatePaymentFailure(private val callbackFlow: ProducerScope<Pair<PayuCheckSum?, String?>>) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        callbackFlow.trySend(null to throwable.message)
        callbackFlow.close()
    }
}
