package app.talvelor.bike.ui.referAndEarn.viewmodel

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.responseobjects.ReferAndEarnPageResponse
import app.talvelor.bike.retrofit.RestClient

class ReferAndEarnViewModel : BaseViewModel() {
    val referAndEarnPage = MutableLiveData<ReferAndEarnPageResponse>()

    /**
     * Only a 200 status publishes data; loading is cleared for any status, and any other status
     * posts nothing.
     */
    fun getReferAndEarnPageDetails(latitude:Double,longitude:Double) {
        loadingLiveData.postValue(true)
        apiCall<ObjectBaseResponseMeta<ReferAndEarnPageResponse>> {
            single = RestClient.getInstance().api.fetchReferralPageDetails(latitude, longitude)
            onSuccess = {
                loadingLiveData.postValue(false)
                if (it.status == 200 ){
                    referAndEarnPage.postValue(it.data)
                }
            }
            // Errors set loading to false, then hand off to the shared
            // error handling.
            onFail = {
                loadingLiveData.postValue(false)
                postError(it)
            }
        }
    }
}
