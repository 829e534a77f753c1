/*
 * ViewModel for the wallet screen that loads the wallet page, security-deposit refund details,
 * pre-payment deposit details and a status through YuluMoneyPageRepo. Each request goes through
 * makeApiCall with a call plus onSuccess and onFail handlers. Most results are posted to
 * MutableLiveData fields that the screen observes, while failures go to the errorLiveData and
 * loadingLiveData it shares with BaseViewModel. initiateSDRefund and getWynnStatus return
 * callbackFlows instead, so their requests start only when a collector subscribes.
 */
package app.talvelor.bike.ui.wallet.viewmodels

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.makeApiCall
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.SDRefundTransactionDetailsResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.requestObjects.PaginationRequest
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.models.sdModels.SdModelFRequest
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse
import app.talvelor.bike.models.yulumoney.YuluMoneyPageResponse
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.wallet.repo.YuluMoneyPageRepo
import java.util.HashMap
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow

class YuluMoneyViewModel(i: Int) : BaseViewModel() {
    val pageRepo = YuluMoneyPageRepo()

    val wynnStatus = MutableLiveData<WynnStatusResponse>()
    val yuluMoneyDetails = MutableLiveData<YuluMoneyPageResponse>()
    val sdRefundDetails = MutableLiveData<SDRefundTransactionDetailsResponse>()
    val preSdPaymentDetails = MutableLiveData<SecurityDepositDetailsResponse>()

    val _sdRefundStatus = MutableLiveData<Any>()
    /**
     * Starts with a response whose three fields are all null, so a collector's first value is that
     * empty response.
     */
    private val _sdRefundFlow =
        MutableStateFlow(SDRefundTransactionDetailsResponse(null, null, null))

    /**
     * callbackFlow is cold, so every collection of the returned flow runs the closure again and
     * sends a new refund request.
     */
    fun initiateSDRefund(refundRequestParams: HashMap<String, String>) =
        callbackFlow(YuluMoneyViewModelInitiateSDRefundClosure(this, refundRequestParams))

    fun preSDRefundCheck(reverseGeocoderRequest: LatLngRequest) {
        // Loading is raised before the request, and nothing in this method lowers it afterwards.
        loadingLiveData.postValue(true)
        makeApiCall(YuluMoneyViewModelPreSDRefundCheckClosure(this, reverseGeocoderRequest))
    }

    fun fetchSDRefundTransactionDetails(paginationRequest: PaginationRequest) {
        makeApiCall<ObjectBaseResponseMeta<SDRefundTransactionDetailsResponse>> {
            // This runs inside the builder block, so loading is raised when the request is built
            // rather than by the caller.
            loadingLiveData.postValue(true)
            call = pageRepo.fetchSDTransactionDetails(paginationRequest)
            onSuccess = {
                loadingLiveData.postValue(false)
                this@YuluMoneyViewModel.sdRefundDetails.postValue(it.data as SDRefundTransactionDetailsResponse)
            }
            onFail = {
                loadingLiveData.postValue(false)
                errorLiveData.postValue(it)
            }
        }
    }

    fun fetchYuluMoneyDetails(latLngRequest: LatLngRequest, redirectAction: String) {
        makeApiCall<ObjectBaseResponseMeta<YuluMoneyPageResponse>> {
            call = pageRepo.fetchYuluMoneyDetails(latLngRequest)
            onSuccess = {
                loadingLiveData.postValue(false)
                this@YuluMoneyViewModel.yuluMoneyDetails.postValue((it.data as YuluMoneyPageResponse).apply {
                    // The caller's redirectAction is copied onto the response before posting, so
                    // observers get it with the page data, e.g. "sd_refund" arrives as
                    // redirect_action.
                    redirect_action = redirectAction
                })
            }
            onFail = {
                loadingLiveData.postValue(false)
                errorLiveData.postValue(it)
                this@YuluMoneyViewModel.yuluMoneyDetails.postValue(null)
            }
        }
    }

    /**
     * Emits exactly one value and then closes: the response on a 200 status, or null on any other
     * status or after the error is posted.
     */
    fun getWynnStatus(): Flow<WynnStatusResponse?> = callbackFlow<WynnStatusResponse?> {
        // Only longitude is assigned here, taken from what CommonUtils.latLngFor returns for this
        // request and the current latitude from LocationHelper.
        val request = LatLngRequest().apply {
            longitude = CommonUtils.latLngFor(this,
                LocationHelper.getInstance().latLng.latitude).longitude
        }
        makeApiCall<ObjectBaseResponseMeta<WynnStatusResponse>> {
            call = pageRepo.getWynnStatus(request)
            onSuccess = {
                if (it.status == 200) {
                    val data = it.data as WynnStatusResponse
                    trySend(data)
                } else {
                    trySend(null)
                }
                close()
            }
            onFail = {
                postError(it)
                trySend(null)
                close()
            }
        }
        // awaitClose keeps the producer alive until a callback calls close(). Without it,
        // callbackFlow fails once the block returns with the channel still open.
        awaitClose { }
    }

    /**
     * This method never raises loadingLiveData itself; it only lowers it when either handler runs.
     */
    fun getPreSDPaymentDetails(sdModelFRequest: SdModelFRequest) {
        makeApiCall<ObjectBaseResponseMeta<SecurityDepositDetailsResponse>> {
            call = pageRepo.getPreSDPaymentDetails(sdModelFRequest)
            onSuccess = {
                this@YuluMoneyViewModel.loadingLiveData.postValue(false)
                this@YuluMoneyViewModel.preSdPaymentDetails.postValue(it.data as SecurityDepositDetailsResponse)
            }
            onFail = {
                this@YuluMoneyViewModel.loadingLiveData.postValue(false)
                errorLiveData.postValue(it)
            }
        }
    }
}
