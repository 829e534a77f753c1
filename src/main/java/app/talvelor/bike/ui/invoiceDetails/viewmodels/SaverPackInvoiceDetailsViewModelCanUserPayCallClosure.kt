/*
 * Supplies the producer body for a flow that asks whether the user can pay. It turns on the view
 * model's loading flag, then hands the request and this producer scope to subscribeApi through a
 * separate configurer, so that configurer's callbacks can emit the response.
 */
package app.talvelor.bike.ui.invoiceDetails.viewmodels

import app.talvelor.bike.baseFactory.subscribeApi
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.PayableStatusRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SaverPackInvoiceDetailsViewModelCanUserPayCallClosure(private val model: SaverPackInvoiceDetailsViewModel, private val payableStatusRequest: PayableStatusRequest) : suspend (ProducerScope<BaseResponse?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<BaseResponse?>) {
        model.loadingLiveData.postValue(true)
        // Loading is posted before the call so the flag is already set when any callback clears
        // it.
        subscribeApi(SaverPackInvoiceDetailsViewModelCanUserPayCallClosure1x1(model, payableStatusRequest, scope))

        // Keep the channel open until the collector cancels
        scope.awaitClose { }
    }
}
