/*
 * Backs a long-term rental booking screen with two observable results: a bill estimate and the
 * rider's security deposits. The estimate call runs in a separate closure, launched in
 * viewModelScope, which posts into estimateResult. Deposits are fetched here through apiCall,
 * using the device's current location.
 */
package app.talvelor.bike.ui.ltr.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrEstimateResponse
import app.talvelor.bike.models.SecurityDepositResponse
import app.talvelor.bike.models.requestObjects.LtrBillEstimateRequest
import app.talvelor.bike.retrofit.RequestBuilder
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.launch

class LtrBookingViewModel(type: Int): BaseViewModel() {

    /**
     * Posted by the estimate closure: the response data for any completed call, or null when the
     * call fails.
     */
    val estimateResult = MutableLiveData<LtrEstimateResponse?>()

    /** The rider's security deposits; null when the call fails. */
    val securityDepositResult = MutableLiveData<SecurityDepositResponse?>()

    /** Loading is raised here; the estimate observer lowers it once the estimate is handled. */
    fun fetchBillEstimate(ltrBillEstimateRequest: LtrBillEstimateRequest) {
        loadingLiveData.postValue(true)
        // The closure gets this view model so it can post the result, and viewModelScope cancels
        // the closure when the view model is cleared.
        viewModelScope.launch(block = LtrBookingViewModelGetLtrBillEstimateClosure(ltrBillEstimateRequest, this))
    }

    fun fetchSecurityDeposits() {
        val latLng = LocationHelper.getInstance().getLatLng()
        val locationPayload = RequestBuilder.buildLocationPayLoad(latLng.latitude, latLng.longitude, "")
        apiCall<ObjectBaseResponseMeta<SecurityDepositResponse>> {
            single = RestClient.getInstance().api.getSDDetailsV2(locationPayload)
            // A non-200 status posts null, so observers see it the same way as a failed call.
            onSuccess = {
                securityDepositResult.postValue(if (it.status == 200) it.data else null)
            }
            onFail = {
                securityDepositResult.postValue(null)
            }
        }
    }

}
