/*
 * Producer block that starts the saver pack invoice request for the stored request object and
 * leaves the outcome to the two handler objects built with the same view model and scope. The
 * loading flag is raised before the request is set up.
 */
package app.talvelor.bike.ui.invoiceDetails.viewmodels

import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.requestObjects.SaverPackInvoiceDetailsRequest
import app.talvelor.bike.models.responseobjects.InvoiceDetails
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SaverPackInvoiceDetailsViewModelFetchUpdateRequiredCallClosure(
    private val viewModel: SaverPackInvoiceDetailsViewModel,
    private val request: SaverPackInvoiceDetailsRequest
) : suspend (ProducerScope<InvoiceDetails?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<InvoiceDetails?>) {
        viewModel.loadingLiveData.postValue(true)
        apiRx<ObjectBaseResponseMeta<InvoiceDetails>> {
            single = viewModel.invoiceRepo.getSaverPackInvoice(request)
            // Both handlers get the scope itself, since the response arrives after this setup
            // block has returned.
            onSuccess = SaverPackInvoiceDetailsViewModelFetchUpdateRequiredCallClosure1x1x1(viewModel, scope)
            onFail = SaverPackInvoiceDetailsViewModelFetchUpdateRequiredCallClosure1x1x2(viewModel, scope)
        }
        // Keeps the flow open until one of the callbacks closes it
        scope.awaitClose {}
    }
}
