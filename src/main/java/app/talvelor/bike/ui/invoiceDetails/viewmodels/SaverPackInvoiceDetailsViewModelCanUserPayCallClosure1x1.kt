/*
 * Fills a `RequestWrapper` with the `canUserPay` request and handlers that pass its single result
 * into a `callbackFlow` producer. Both handlers clear `loadingLiveData` and then close the
 * channel, so the collector gets exactly one value before completion.
 */
package app.talvelor.bike.ui.invoiceDetails.viewmodels

import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.PayableStatusRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class SaverPackInvoiceDetailsViewModelCanUserPayCallClosure1x1(
    private val viewModel: SaverPackInvoiceDetailsViewModel,
    private val payableStatusRequest: PayableStatusRequest,
    private val producerScope: ProducerScope<BaseResponse?>,
) : (RequestWrapper<BaseResponse>) -> Unit {

    override fun invoke(requestWrapper: RequestWrapper<BaseResponse>) {
        // The request is taken from the `RestClient` singleton each time the wrapper is filled.
        requestWrapper.single = RestClient.getInstance().api.canUserPay(payableStatusRequest)
        requestWrapper.onSuccess = { response ->
            viewModel.loadingLiveData.postValue(false)
            producerScope.trySend(response)
            BaseViewModel.logObject(response)
            producerScope.close()
            Unit
        }
        // On failure the error is posted to `errorLiveData` and logged, and null is sent, so the
        // collector sees a null value rather than an exception.
        requestWrapper.onFail = { error ->
            viewModel.loadingLiveData.postValue(false)
            viewModel.errorLiveData.postValue(error)
            Timber.d(error)
            producerScope.trySend(null)
            producerScope.close()
            Unit
        }
    }
}
