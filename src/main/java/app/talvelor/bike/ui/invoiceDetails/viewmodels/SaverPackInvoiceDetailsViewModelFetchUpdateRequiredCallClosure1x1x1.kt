/*
 * Handles a successful invoice fetch. It clears loading, stores the invoice on the view model,
 * emits it to the flow's channel, closes the channel and logs the response.
 */
package app.talvelor.bike.ui.invoiceDetails.viewmodels

import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.responseobjects.InvoiceDetails
import kotlinx.coroutines.channels.ProducerScope

internal class SaverPackInvoiceDetailsViewModelFetchUpdateRequiredCallClosure1x1x1(private val model: SaverPackInvoiceDetailsViewModel, private val scope: ProducerScope<InvoiceDetails?>) : (ObjectBaseResponseMeta<InvoiceDetails>) -> Unit {
    override fun invoke(meta: ObjectBaseResponseMeta<InvoiceDetails>) {
        model.loadingLiveData.postValue(false)
        // The stored invoice is overwritten even when data is null.
        model.invoiceDetails = meta.data
        // Like the failure handler, this closes the channel once the invoice has been sent.
        scope.trySend(meta.data)
        scope.close()
        BaseViewModel.logObject(meta)
    }
}
