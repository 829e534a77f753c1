/*
 * Calls the updatePaymentTransaction API through apiRx and forwards the result into the supplied
 * producer scope: the response data when the body status is 200, otherwise null. Both success and
 * failure close the channel, which ends the awaitClose suspension and lets collectors finish.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionRequest
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionResponse
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class PayUPaymentUpdatePaymentTransactionClosure2(
    private val paymentUpdateTransactionModel: UpdatePaymentTransactionRequest
) : suspend (ProducerScope<UpdatePaymentTransactionResponse?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<UpdatePaymentTransactionResponse?>) {

        apiRx<ObjectBaseResponseMeta<UpdatePaymentTransactionResponse>> {
            RestClient.getInstance()
            single = RestClient.api.updatePaymentTransaction(paymentUpdateTransactionModel)
            onSuccess = { objectBody ->
                if (objectBody.status == 200) {
                    scope.trySend(objectBody.data)
                } else {
                    scope.trySend(null)
                }
                scope.close()
            }
            onFail = {
                scope.trySend(null)
                scope.close()
            }
        }

        // Suspends invoke until onSuccess or onFail closes the channel; nothing needs releasing on
        // close.
        scope.awaitClose { }

    }
}
