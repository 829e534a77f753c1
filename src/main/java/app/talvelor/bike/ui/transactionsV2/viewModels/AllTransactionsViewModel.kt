/*
 * Holds the state behind the transactions screens: a paginated transaction list, a wallet summary
 * and the outcome of a security-deposit refund, each exposed as MutableLiveData. Each request
 * method gives executeRequest a block that sets the repo call as single and adds success and
 * failure handlers. A status of 200 posts the response to the matching field, and any other status
 * only posts false to loadingLiveData. A failure posts false to loadingLiveData and the error to
 * errorLiveData. repo and walletSummary are public and are also used by
 * AllTransactionsViewModelGetWalletSummaryClosure.
 */
package app.talvelor.bike.ui.transactionsV2.viewModels

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.requestObjects.PaginationRequest
import app.talvelor.bike.models.requestPayloadModel.RefundRequestModel
import app.talvelor.bike.models.responseobjects.TransactionsResponseV2
import app.talvelor.bike.models.walletNewModel.WalletBaseModel
import app.talvelor.bike.ui.transactionsV2.repo.AllTransactionsRepo
import com.google.gson.JsonObject

class AllTransactionsViewModel() : BaseViewModel() {
    /** KotlinBaseOperationFragmentViewModel's ViewModelFactoryKT builds it through this. */
    constructor(i: Int) : this()

    val repo = AllTransactionsRepo()

    val transactionsResult = MutableLiveData<ObjectBaseResponseMeta<TransactionsResponseV2>>()
    val walletSummary        = MutableLiveData<WalletBaseModel>()
    val refundResult  = MutableLiveData<ObjectBaseResponseMeta<JsonObject>>()

    /**
     * Only status 200 posts to refundResult, and that path leaves the loading flag as it is.
     */
    fun refundSecurityDeposit(model: RefundRequestModel) {
        executeRequest<ObjectBaseResponseMeta<JsonObject>> {
            single = repo.refundSecurityDeposit(model)
            onSuccess = {
                if (it.status == 200) {
                    if (it.status == 200)
                        refundResult.postValue(it)
                    else loadingLiveData.postValue(false)
                } else {
                    loadingLiveData.postValue(false)
                }
            }
            onFail = {
                loadingLiveData.postValue(false)
                errorLiveData.postValue(it)
            }
        }
    }


    /**
     * The pagination request goes straight to the repo, and each page that arrives replaces the
     * previous value in transactionsResult rather than adding to it.
     */
    fun fetchAllUsersTransactions(request: PaginationRequest) {
        executeRequest<ObjectBaseResponseMeta<TransactionsResponseV2>> {
            single = repo.fetchAllUsersTransaction(request)
            onSuccess = {
                if (it.status == 200) {
                    if (it?.status == 200) {
                        transactionsResult.postValue(it)
                    } else {
                        loadingLiveData.postValue(false)
                    }
                } else {
                    loadingLiveData.postValue(false)
                }
            }
            onFail = {
                loadingLiveData.postValue(false)
                errorLiveData.postValue(it)
            }
        }
    }
}
