package app.talvelor.bike.payment

import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.models.payu_payment.GenerateHashRequest
import app.talvelor.bike.models.payu_payment.PayUHashResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Producer body for a hash flow. It builds the request from the raw hash data string and suspends
 * until a callback closes the scope.
 */
internal class YuluPaymentCallToGenerateHashClosure2(
    private val hashData: String?,
) : suspend (ProducerScope<PayUHashResponse?>) -> Unit {
    // Starts the request and keeps the flow open until one of the callbacks closes it.
    override suspend fun invoke(scope: ProducerScope<PayUHashResponse?>) {
        val request = GenerateHashRequest(hashData)
        apiRequest(GenerateHashCall(request, scope))
        // Without awaitClose the producer would return right away and close the flow before the
        // asynchronous response arrives.
        scope.awaitClose(GenerateHashDone)
    }
}
