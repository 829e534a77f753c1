/*
 * Sends two password requests through apiRequest. resetPasswordConfirm passes a token and body
 * through ResetPasswordRepo, while setPasswordConfirm sends the body directly to RestClient.api.
 * Each posts loading true before the call and false on any reply. On status 200 it posts the user
 * to its own LiveData, and otherwise the message goes to resultLiveData. Failures go to postError.
 */
package app.talvelor.bike.ui.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.User
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.onboarding.repo.ResetPasswordRepo
import okhttp3.RequestBody

/** The argument (ViewModelFactoryKT's, as for OtpVerifyViewModel) is not read. */
class ResetPasswordViewModel(i: Int) : BaseViewModel() {

    private val resetPasswordRepo = ResetPasswordRepo()
    val resetPasswordResult = MutableLiveData<User>()
    val setPasswordResult = MutableLiveData<User>()

    fun resetPasswordConfirm(token:String,resetPasswordRequest: RequestBody) {
        loadingLiveData.postValue(true)
        apiRequest<ObjectBaseResponseMeta<User>> {
            val apiResponse = this
            val single = resetPasswordRepo.resetPassword(token,resetPasswordRequest)
            apiResponse.single = single
            // Any parsed reply ends the loading state whatever its status; only 200 is treated as
            // success.
            apiResponse.onSuccess = { meta ->
                loadingLiveData.postValue(false)
                if (meta.status == 200) {
                    resetPasswordResult.postValue(meta.data)
                } else {
                    resultLiveData.postValue(meta.message)
                }
            }

            apiResponse.onFail = { throwable ->
                postError(throwable)
            }
        }
    }

    fun setPasswordConfirm(resetPasswordRequest: RequestBody) {
        loadingLiveData.postValue(true)
        apiRequest<ObjectBaseResponseMeta<User>> {
            val apiResponse = this
            // The return value is unused; the call only happens before RestClient.api is read.
            RestClient.getInstance()
            val single = RestClient.api.setPassword(resetPasswordRequest)
            apiResponse.single = single
            apiResponse.onSuccess = { meta ->
                loadingLiveData.postValue(false)
                if (meta.status == 200) {
                    setPasswordResult.postValue(meta.data)
                } else {
                    resultLiveData.postValue(meta.message)
                }
            }
            apiResponse.onFail = { throwable ->
                postError(throwable)
            }
        }
    }



}
