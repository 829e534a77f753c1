/*
 * Acts as the body of a producer scope that starts the wallet payment for one payload. It passes
 * the success and failure handling to two callback objects, and both receive the view model and
 * the scope. The body then suspends until something closes the scope, so the flow ends only when a
 * callback or the collector closes it.
 */
package app.talvelor.bike.ui.invoiceDetails.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.subscribeApi
import app.talvelor.bike.models.PayFromWalletPayload
import com.google.gson.JsonObject
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Shows the loader, pays the invoice from the wallet and keeps the flow open until it is closed by a callback.
internal class SaverPackInvoiceDetailsViewModelPayUsingWalletBalanceCallClosure(
    private val viewModel: SaverPackInvoiceDetailsViewModel,
    private val payFromWalletPayload: PayFromWalletPayload
) : suspend (ProducerScope<ObjectBaseResponseMeta<JsonObject>?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<ObjectBaseResponseMeta<JsonObject>?>) {
        // postValue can be called from a background thread, and this closure never clears the flag
        // itself.
        viewModel.loadingLiveData.postValue(true)
        subscribeApi<ObjectBaseResponseMeta<JsonObject>> {
            // The request is only assigned here, and subscribeApi decides when it runs.
            single = viewModel.invoiceRepo.payWithWallet(payFromWalletPayload)
            onSuccess = SaverPackInvoiceDetailsViewModelPayUsingWalletBalanceCallClosure1x1x1(viewModel, scope)
            onFail = SaverPackInvoiceDetailsViewModelPayUsingWalletBalanceCallClosure1x1x2(viewModel, scope)
        }
        // Without this suspension the producer would return before the asynchronous callbacks run.
        // The empty block means there is nothing to release on close.
        scope.awaitClose { }
    }
}
