/*
 * Loads the loyalty points intro: fetchLoyaltyPointsIntro hands YuluVoltsRepo's request to
 * apiRequest, publishes a successful payload through loyaltyPointsIntro, and reports loading and
 * errors through LiveData from BaseViewModel. Because LiveData keeps its latest value, observers
 * can subscribe before or after the fetch starts.
 */
package app.talvelor.bike.ui.rewardPoints.viewModels

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.ui.rewardPoints.models.LoyaltyPointsIntroResponse
import app.talvelor.bike.ui.rewardPoints.repo.YuluVoltsRepo

class RewardPointsViewModel : BaseViewModel() {
    private val yuluVoltsRepo = YuluVoltsRepo()

    val loyaltyPointsIntro = MutableLiveData<LoyaltyPointsIntroResponse>()

    fun fetchLoyaltyPointsIntro(){
        apiRequest<ObjectBaseResponseMeta<LoyaltyPointsIntroResponse>> {
            single = yuluVoltsRepo.getLoyaltyPointsIntro()
            // Only status 200 publishes it.data; for example, a body with status 404 just posts
            // false to loadingLiveData and leaves loyaltyPointsIntro unchanged.
            onSuccess = {
                if (it.status == 200) {
                    when (it.status) {
                        200 -> loyaltyPointsIntro.postValue(it.data)
                        else -> loadingLiveData.postValue(false)
                    }
                } else {
                    loadingLiveData.postValue(false)
                }
            }
            // A failed request clears the loading flag and passes the failure to errorLiveData for
            // observers to show.
            onFail = {
                loadingLiveData.postValue(false)
                errorLiveData.postValue(it)
            }
        }
    }
}
