/*
 * Fills in a RequestWrapper instead of acting as a producer body. It gets the scope through its
 * constructor and sets the wrapper's request and both callbacks. It never waits for the scope to
 * close, so that is left to whoever runs it.
 */
package app.talvelor.bike.ui.invoiceDetails.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.wynn_payments.split_amount_selection.SplitAmountSelectionResponse
import app.talvelor.bike.models.wynn_payments.split_amount_selection.SplitAmountSelectionRequest
import app.talvelor.bike.payment.paymentApi
import kotlinx.coroutines.channels.ProducerScope

// Requests the split payment screen and emits its data, or null when the call fails.
internal class SaverPackInvoiceDetailsViewModelWynnSplitPaymentSelectionClosure2x1(
    private val saleOrderId: Int,
    private val paymentOptionID: String,
    private val scope: ProducerScope<SplitAmountSelectionResponse?>
) : Function1<RequestWrapper<ObjectBaseResponseMeta<SplitAmountSelectionResponse>>, Unit> {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<SplitAmountSelectionResponse>>) {
        // The request is built from two positional arguments, so their order must match the
        // constructor of SplitAmountSelectionRequest.
        wrapper.single = paymentApi().wynnSplitPaymentScreen(SplitAmountSelectionRequest(saleOrderId, paymentOptionID))
        // A status of 200 forwards it.data as is, which may itself be null. Any other status sends
        // null, and the close afterwards ends collection after one element.
        wrapper.onSuccess = {
            if (it.status == 200) scope.trySend(it.data) else scope.trySend(null)
            scope.close()
        }
        wrapper.onFail = {
            scope.trySend(null)
            scope.close()
        }
    }
}
