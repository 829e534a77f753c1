/*
 * Sends a password login request and reports the outcome through LiveData. statusLiveData and
 * loadingLiveData come from BaseViewModel, while userData and errorMessage are local. A reply with
 * status 200 fills userData, and any other status fills errorMessage.
 */
package app.talvelor.bike.ui.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.User
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.onboarding.repo.LoginWithPasswordRepo
import okhttp3.RequestBody

/** The argument (ViewModelFactoryKT's, as for OtpVerifyViewModel) is not read. */
class LoginWithPasswordViewModel(i: Int) : BaseViewModel() {

    val loginRepo = LoginWithPasswordRepo()

    val userData = MutableLiveData<User>()
    val errorMessage = MutableLiveData<String>()


    fun loginWithPassword(requestBody: RequestBody) {
        // Status is cleared and loading is switched on before the call, so observers start from a
        // known state for each attempt.
        statusLiveData.postValue(false)
        loadingLiveData.postValue(true)
        apiCall<ObjectBaseResponseMeta<User>> {
            // The `!!` throws if RestClient.getInstance() returns null.
            single = RestClient.getInstance()!!.api.loginWithPassword(requestBody)
            onSuccess =
                {
                    loadingLiveData.postValue(false)
                    if (it.status == 200) {
                        // Only a body status of exactly 200 counts as a successful login, and only
                        // then is the user posted.
                        statusLiveData.postValue(true)
                        userData.postValue(it.data)
                    } else {
                        statusLiveData.postValue(false)
                        errorMessage.postValue(it.message)
                    }
                }
            // On failure, true is posted to statusLiveData and the error goes to BaseViewModel's
            // postError.
            onFail = { e ->
                statusLiveData.postValue(true)
                postError(e)
            }
        }

    }
}
