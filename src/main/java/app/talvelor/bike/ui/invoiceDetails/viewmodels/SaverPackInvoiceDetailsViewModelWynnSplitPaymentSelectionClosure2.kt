package app.talvelor.bike.ui.invoiceDetails.viewmodels

import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.wynn_payments.split_amount_selection.SplitAmountSelectionResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Suspending producer body: it carries the sale order and payment option into the request and
 * blocks until the producer scope is closed.
 */
internal class SaverPackInvoiceDetailsViewModelWynnSplitPaymentSelectionClosure2(
    private val saleOrderId: Int,
    private val paymentOptionID: String
) : suspend (ProducerScope<SplitAmountSelectionResponse?>) -> Unit {

    /**
     * The scope is passed to the request so its results reach the same channel this call keeps
     * open.
     */
    override suspend fun invoke(scope: ProducerScope<SplitAmountSelectionResponse?>) {
        // The request hands its results to the producer scope; keep the channel open until it is closed.
        callApi(SaverPackInvoiceDetailsViewModelWynnSplitPaymentSelectionClosure2x1(saleOrderId, paymentOptionID, scope))
        scope.awaitClose(SaverPackInvoiceDetailsViewModelWynnSplitPaymentSelectionClosure2x2)
    }
}
