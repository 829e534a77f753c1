/*
 * Acts as the producer body for the choose-payment-method request for one sale order. Each
 * callback sends at most one value and then closes the scope, so a collector gets a single element
 * and the flow completes.
 */
package app.talvelor.bike.ui.invoiceDetails.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.subscribeApi
import app.talvelor.bike.models.wynn_payments.WynnPaymentMethodResponse
import app.talvelor.bike.models.wynn_payments.WynnPaymentMethodRequest
import app.talvelor.bike.payment.paymentApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Emits the chosen payment method for the sale order, or null when the call fails.
internal class SaverPackInvoiceDetailsViewModelWynnPaymentMethodSelectionClosure2(
    private val saleOrderId: Int
) : suspend (ProducerScope<WynnPaymentMethodResponse?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<WynnPaymentMethodResponse?>) {
        subscribeApi<ObjectBaseResponseMeta<WynnPaymentMethodResponse>> {
            single = paymentApi().wynnChoosePaymentMethod(WynnPaymentMethodRequest(sale_order_id = saleOrderId))
            // trySend does not suspend, so it works inside a plain callback. Its result is
            // ignored, so a value is dropped if the channel cannot take it. A response with a
            // status other than 200 sends null, just like a failure, so a collector cannot tell
            // the two apart.
            onSuccess = {
                if (it.status == 200) scope.trySend(it.data) else scope.trySend(null)
                scope.close()
            }
            onFail = {
                scope.trySend(null)
                scope.close()
            }
        }
        // Keeps the producer alive until one of the callbacks above calls close.
        scope.awaitClose { }
    }
}
