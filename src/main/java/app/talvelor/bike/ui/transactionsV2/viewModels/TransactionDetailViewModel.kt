/*
 * Loads one transaction's detail and downloads a reservation receipt for the detail screen. Both
 * methods post true to loadingLiveData before they start. The detail request goes through
 * executeRequest with the repo, while the receipt call goes to RestClient's api inside a coroutine
 * on Dispatchers.IO. Results arrive through transactionDetailResult and receiptBody.
 */
package app.talvelor.bike.ui.transactionsV2.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.responseobjects.TransactionDetailResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.transactionsV2.repo.TransactionDetailRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class TransactionDetailViewModel : BaseViewModel() {
    private val repo = TransactionDetailRepo()

    val transactionDetailResult = MutableLiveData<ObjectBaseResponseMeta<TransactionDetailResponse>>()

    fun getTransactionDetail(map: HashMap<String, Any>) {
        loadingLiveData.postValue(true)
        executeRequest<ObjectBaseResponseMeta<TransactionDetailResponse>> {
            single = repo.getTransactionDetail(map)
            // Every success posts false to the loading flag before the status is checked, and only
            // status 200 reaches transactionDetailResult.
            onSuccess = {
                loadingLiveData.postValue(false)
                if (it.status == 200) {
                    if (it?.status == 200) {
                        transactionDetailResult.postValue(it)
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

    val receiptBody = MutableLiveData<ResponseBody?>()

    /**
     * On success receiptBody gets the raw body and the loading flag stays true. An OkHttp
     * ResponseBody can be read only once, so its observer has to consume it. A failure only clears
     * the loading flag and posts no error.
     */
    fun getReservationReceipt(map: HashMap<String, String>) {
        loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            executeRequest<ResponseBody> {
                single = RestClient.getInstance().api.downloadReservationInvoice(map)
                onSuccess = {
                    receiptBody.postValue(it)
                }
                onFail = {
                    loadingLiveData.postValue(false)
                }
            }
        }
    }
}
