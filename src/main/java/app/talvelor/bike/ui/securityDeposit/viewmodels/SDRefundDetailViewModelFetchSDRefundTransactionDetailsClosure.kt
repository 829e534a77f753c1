/*
 * Sets up the transaction-details request on a RequestWrapper. It turns loading on, sets the repo
 * call built from the pagination payload, and sends the outcome into the view model's LiveData.
 */
package app.talvelor.bike.ui.securityDeposit.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.SDRefundTransactionDetailsResponse
import app.talvelor.bike.models.requestObjects.PaginationRequest

internal class SDRefundDetailViewModelFetchSDRefundTransactionDetailsClosure(
    private val viewModel: SDRefundDetailViewModel,
    private val payload: PaginationRequest
) : (RequestWrapper<ObjectBaseResponseMeta<SDRefundTransactionDetailsResponse?>?>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<SDRefundTransactionDetailsResponse?>?>) {
        // Set to true here; both callbacks below set it back to false.
        viewModel.loadingLiveData.postValue(true)
        wrapper.single = viewModel.repo.fetchSDTransactionDetails(payload)
        // The response or its data may be null; observers then receive null.
        wrapper.onSuccess = { response: ObjectBaseResponseMeta<SDRefundTransactionDetailsResponse?>? ->
            viewModel.loadingLiveData.postValue(false)
            viewModel.transactionDetails.postValue(response?.data)
        }
        // Errors go to the inherited errorLiveData rather than transactionDetails, so
        // transactionDetails keeps its last value.
        wrapper.onFail = { error: Throwable ->
            viewModel.loadingLiveData.postValue(false)
            viewModel.errorLiveData.postValue(error)
        }
    }
}
