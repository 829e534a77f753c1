/*
 * Sets up an OTP validation request on a wrapper and routes its reply into the
 * OtpVerifyViewModel's LiveData. Any reply clears loading. Status 200 posts the data to
 * forgotPasswordStatus, 410 posts the message to validateForgotPassError, and any other status
 * posts it to resultLiveData. A failed call sets statusLiveData true and passes the throwable to
 * postError.
 */
package app.talvelor.bike.ui.onboarding.viewmodel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.User
import okhttp3.RequestBody

class OtpVerifyViewModelValidateOTPClosure (private val model: OtpVerifyViewModel, private val validateOTPRequest: RequestBody) :
    (RequestWrapper<ObjectBaseResponseMeta<User>>) -> Unit {
    /**
     * Only assigns the wrapper's call and callbacks; running the call is left to whatever holds
     * the wrapper.
     */
    override fun invoke(apiResponse: RequestWrapper<ObjectBaseResponseMeta<User>>) {
        apiResponse.single =
            model.repo.api.validateOTP(validateOTPRequest)
        apiResponse.onSuccess = { meta ->
            model.loadingLiveData.postValue(false)
            when (meta.status) {
                200 -> {
                    model.forgotPasswordStatus.postValue(meta.data)
                }
                410 -> {
                    model.validateForgotPassError.postValue(meta.message)
                }
                else -> {
                    model.resultLiveData.postValue(meta.message)
                }
            }
        }
        apiResponse.onFail = {
            model.statusLiveData.postValue(true)
            model.postError(it)
        }
    }
}
