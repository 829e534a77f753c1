/*
 * Runs the payment status check as the body of a producer flow. It starts the request with this
 * scope, then suspends until a handler closes the scope.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionRequest
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class YuluPaymentCheckPaymentStatusClosure2(
    private val updatePaymentTransactionRequest: UpdatePaymentTransactionRequest,
) : suspend (ProducerScope<UpdatePaymentTransactionResponse?>) -> Unit {
    // Starts the request and keeps the flow open until one of the callbacks closes it.
    override suspend fun invoke(scope: ProducerScope<UpdatePaymentTransactionResponse?>) {
        apiRequest(CheckPaymentStatusCall(updatePaymentTransactionRequest = updatePaymentTransactionRequest, callbackFlow = scope))
        // Suspending here keeps the producer alive. Returning without it would end the block
        // before the response reaches the scope.
        scope.awaitClose(CheckPaymentStatusDone)
    }
}
