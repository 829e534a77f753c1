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
     * Only a 200 status publishes data and clears loading; any other status leaves the loading
     * state true and posts nothing.
     */
    fun getReferAndEarnPageDetails(latitude:Double,longitude:Double) {
        loadingLiveData.postValue(true)
        apiCall<ObjectBaseResponseMeta<ReferAndEarnPageResponse>> {
            single = RestClient.getInstance().api.fetchReferralPageDetails(latitude, longitude)
            onSuccess = {
                if (it.status == 200 ){
                    loadingLiveData.postValue(false)
                    referAndEarnPage.postValue(it.data)
                }
            }
            // Errors set loading to true again rather than false, then hand off to the shared
            // error handling.
            onFail = {
                loadingLiveData.postValue(true)
                postError(it)
            }
        }
    }
}
