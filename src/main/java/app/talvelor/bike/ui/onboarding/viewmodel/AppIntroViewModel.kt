/*
 * Holds onboarding intro state, made up of a referral text and two LiveData streams for
 * referral-hash lookups. fetchReferHashDetails runs the repository call through apiRequest, and on
 * a 200 response it sends the data to one of two streams depending on whether an action was given.
 * Failures go to the loading and error LiveData inherited from BaseViewModel.
 */
package app.talvelor.bike.ui.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.ui.onboarding.models.FetchReferHashDetailsRequest
import app.talvelor.bike.ui.onboarding.models.ReferHashResponse
import app.talvelor.bike.ui.onboarding.repo.AppIntroRepo

class AppIntroViewModel : BaseViewModel() {

    private val appIntroRepo = AppIntroRepo()
    val referHashResult = MutableLiveData<ReferHashResponse>()
    val referHashActionResult = MutableLiveData<ReferHashResponse>()

    /** The referral's text shown on the intro; empty when the referral is not valid. */
    val referText = MutableLiveData<String>()

    fun setReferText(text: String) {
        // postValue can be called from any thread, and observers receive the value later on the
        // main thread.
        referText.postValue(text)
    }

    /**
     * An empty action posts to referHashResult, while any other action posts to
     * referHashActionResult, with "SKIP" kept as it is and any other value, such as "DONE", stored
     * as "NEXT".
     */
    fun fetchReferHashDetails(req: FetchReferHashDetailsRequest, action: String) {
        apiRequest<ObjectBaseResponseMeta<ReferHashResponse>> {
            single = appIntroRepo.referHashDetails(req)

            onSuccess = {
                if (it.status == 200) {
                    if (action.isNotEmpty()) {
                        if (action == "SKIP") {
                            it.data!!.action = "SKIP"
                        } else {
                            it.data!!.action = "NEXT"
                        }
                        referHashActionResult.postValue(it.data)
                    }else {
                        referHashResult.postValue(it.data)
                    }
                }
            }

            // On failure, the loading flag is cleared and the error is passed on to observers.
            onFail = {
                loadingLiveData.postValue(false)
                errorLiveData.postValue(it)
            }
        }
    }

}
