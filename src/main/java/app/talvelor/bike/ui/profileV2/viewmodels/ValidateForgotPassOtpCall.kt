/*
 * Configures a RequestWrapper for the forgot-password OTP check and routes its outcome into
 * ProfileViewModel's LiveData. The caller builds the RequestBody, and invoke only assigns the
 * wrapper's single and its callbacks, so sending is left to whoever runs the wrapper. Every
 * outcome first posts false to loadingLiveData.
 */
package app.talvelor.bike.ui.profileV2.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.JsonObject
import okhttp3.RequestBody

class ValidateForgotPassOtpCall(
    private val validateForgotPassOtpRequest: RequestBody,
    private val viewModel: ProfileViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<JsonObject>>) -> Unit {

    override fun invoke(request: RequestWrapper<ObjectBaseResponseMeta<JsonObject>>) {
        RestClient.getInstance()
        request.single =
            RestClient.api.validateForgotPassOTP(validateForgotPassOtpRequest)
        request.onSuccess = {
            viewModel.loadingLiveData.postValue(false)
            when (it.status) {
                200 -> {
                    viewModel.otpRequestResult.postValue(it.data)
                }

                // A 410 reply goes to otpVerificationResult, with a fixed fallback text when the
                // message is null.
                410 -> {
                    val result = it.message

                    if (result != null) {
                        viewModel.otpVerificationResult.postValue(result)
                    } else {
                        viewModel.otpVerificationResult.postValue("Something went wrong")
                    }
                }

                else -> {
                    // Other statuses, such as 500, forward their message, which may be null, to
                    // resultLiveData.
                    viewModel.resultLiveData.postValue(it.message)
                }
            }
        }

        // On failure, statusLiveData is also raised and the failure value goes to postError.
        request.onFail = {
            viewModel.loadingLiveData.postValue(false)
            viewModel.statusLiveData.postValue(true)
            viewModel.postError(it)
        }
    }
}
