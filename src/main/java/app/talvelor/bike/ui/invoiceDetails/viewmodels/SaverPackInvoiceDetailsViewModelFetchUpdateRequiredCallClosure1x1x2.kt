/*
 * Handles a failed invoice fetch by clearing loading and posting the throwable to errorLiveData.
 * It then emits null to the flow and closes the channel.
 */
package app.talvelor.bike.ui.invoiceDetails.viewmodels

import app.talvelor.bike.models.responseobjects.InvoiceDetails
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class SaverPackInvoiceDetailsViewModelFetchUpdateRequiredCallClosure1x1x2(private val model: SaverPackInvoiceDetailsViewModel, private val scope: ProducerScope<InvoiceDetails?>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.loadingLiveData.postValue(false)
        model.errorLiveData.postValue(throwable)
        Timber.d(throwable)
        // A null value tells the collector the fetch failed.
        scope.trySend(null)
        scope.close()
    }
}
