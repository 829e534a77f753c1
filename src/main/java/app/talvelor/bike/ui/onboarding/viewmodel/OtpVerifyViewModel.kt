/*
 * Drives the OTP steps of onboarding: requesting a code for login, sign-up or forgot password,
 * asking for the code by call, and checking a code the user typed. Each public method builds a
 * request on repo.api and hands it to apiRequest with success and failure callbacks. Results come
 * back only through the LiveData fields, so a screen must observe them before calling. The older
 * methods split their answer over a per-call result field plus the shared loading, status and
 * message fields. The newer request and verify methods each post one Response to a field of their
 * own: Loading, then Success or Error.
 */
package app.talvelor.bike.ui.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.models.User
import app.talvelor.bike.ui.onboarding.Response
import io.reactivex.Single
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.ui.onboarding.models.AuthenticateWithOTPRequest
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse
import app.talvelor.bike.ui.onboarding.models.OtpViaCallRequest
import app.talvelor.bike.ui.onboarding.repo.OtpVerifyRepo
import com.google.gson.JsonObject
import okhttp3.RequestBody

class OtpVerifyViewModel(i: Int) : BaseViewModel() {

    /**
     * Its api member supplies every Single that the methods below subscribe to.
     */
    val repo = OtpVerifyRepo()
    val signUpResult = MutableLiveData<OtpTriggeredResponse>()
    val loginResult = MutableLiveData<OtpTriggeredResponse>()
    val forgotPasswordResult = MutableLiveData<OtpTriggeredResponse>()
    val otpCallResult = MutableLiveData<OtpTriggeredResponse>()

    val forgotPasswordStatus = MutableLiveData<Any>()
    /**
     * validateForgotPassOTP fills these two. The data of a 200 answer goes to
     * validateForgotPassData, while the message of a 410 answer goes to validateForgotPassError
     * instead of the shared resultLiveData.
     */
    val validateForgotPassData = MutableLiveData<JsonObject>()
    val validateForgotPassError = MutableLiveData<String>()

    /* Request states the OTP screen (OtpVerifyFragmentV2) observes: Loading, then Success or Error. */
    val loginOtpResponse = MutableLiveData<Response<OtpTriggeredResponse>>()
    val signUpOtpResponse = MutableLiveData<Response<OtpTriggeredResponse>>()
    val forgotPasswordOtpResponse = MutableLiveData<Response<OtpTriggeredResponse>>()
    val otpViaCallResponse = MutableLiveData<Response<OtpTriggeredResponse>>()
    val verifyOtpResponse = MutableLiveData<Response<User>>()
    val forgotPasswordVerifyResponse = MutableLiveData<Response<JsonObject>>()
    val signUpVerifyResponse = MutableLiveData<Response<User>>()
    val userDetailsResponse = MutableLiveData<Response<User>>()
    val appInitResponse = MutableLiveData<Response<Any>>()
    val profileResponse = MutableLiveData<Response<Any>>()
    val referralResponse = MutableLiveData<Response<Any>>()


    //call this method if you want to get the response in form of LiveData
    fun forgotPasswordWithOTP(forgotPasswordWithOTPRequest: AuthenticateWithOTPRequest) {

        loadingLiveData.postValue(true)
        apiRequest {

            single = repo.api.forgotPassWithOTP(forgotPasswordWithOTPRequest)
            onSuccess = { response ->
                loadingLiveData.postValue(false)
                if (response.status == 200) {
                    // The safe call skips the copy when data is null, but the null data is still
                    // posted below, so observers of forgotPasswordResult can receive null.
                    // Otherwise the request's checkForOtherOtpOptions flag is carried over to the
                    // answer the observer gets.
                    response.data?.checkForOtherOtpOptions = forgotPasswordWithOTPRequest.checkForOtherOtpOptions
                    forgotPasswordResult.postValue(
                        response.data
                    )
                } else {
                    // Any status other than 200 posts the server's message, which may be null, to
                    // the shared resultLiveData, and the result field is left untouched.
                    resultLiveData.postValue(response.message)
                }
            }
            // Loading is set back to false only on the success path; a failure is handed to
            // postError alone.
            onFail = { error ->
                postError(error)
            }
        }



    }
    fun initGetOtpOnCall(otpViaCallRequest: OtpViaCallRequest) {

        loadingLiveData.postValue(true)
        apiRequest {

            single = repo.api.getOtpViaCall(otpViaCallRequest)
            onSuccess = { response ->
                loadingLiveData.postValue(false)
                if (response.status == 200) {
                    response.data?.checkForOtherOtpOptions = otpViaCallRequest.checkForOtherOtpOptions
                    otpCallResult.postValue(
                        response.data
                    )
                } else {
                    resultLiveData.postValue(response.message)
                }
            }
            onFail = { error ->
                postError(error)
            }
        }



    }
    fun loginWithOTP(authenticateWithOTPRequest: AuthenticateWithOTPRequest) {

        loadingLiveData.postValue(true)
        apiRequest {

            single = repo.api.loginWithOTP(authenticateWithOTPRequest)
            onSuccess = { response ->
                loadingLiveData.postValue(false)
                if (response.status == 200)
                {
                    response.data?.checkForOtherOtpOptions = authenticateWithOTPRequest.checkForOtherOtpOptions
                    loginResult.postValue(
                        response.data
                    )
                }
                else {
                    resultLiveData.postValue(response.message)
                }
            }
            onFail = { error ->
                postError(error)
            }
        }



    }

    fun signUpWithOtp(authenticateWithOTPRequest: AuthenticateWithOTPRequest) {
        loadingLiveData.postValue(true)
        apiRequest {
            single = repo.api.signUpWithOTPV2(authenticateWithOTPRequest)
            onSuccess = { response ->
                loadingLiveData.postValue(false)
                if (response.status == 200) {
                    response.data?.checkForOtherOtpOptions = authenticateWithOTPRequest.checkForOtherOtpOptions
                    signUpResult.postValue(
                        response.data
                    )
                } else {
                    resultLiveData.postValue(response.message)
                }
            }
            // Unlike the other code requests, a failed sign-up also posts true to statusLiveData
            // before the error.
            onFail = { error ->
                statusLiveData.postValue(true)
                postError(error)
            }
        }
    }

    fun validateForgotPassOTP(validateForgotPassOTPRequest: RequestBody) {
        // statusLiveData is reset to false before the call and set to true only in onFail, so it
        // reads true after a failed validation.
        statusLiveData.postValue(false)
        loadingLiveData.postValue(true)
        apiRequest {
            single = repo.api.validateForgotPassOTP(validateForgotPassOTPRequest)
            onSuccess = { response ->
                loadingLiveData.postValue(false)
                when (response.status) {
                    200 -> {
                        validateForgotPassData.postValue(response.data)
                    }
                    // A 410 is kept apart from the other non-200 statuses: its message goes to
                    // validateForgotPassError, so observers see it separately from general
                    // messages.
                    410 -> {
                        validateForgotPassError.postValue(response.message)
                    }
                    else -> {
                        resultLiveData.postValue(response.message)
                    }
                }
            }
            onFail = { error ->
                statusLiveData.postValue(true)
                postError(error)
            }
        }
    }
    fun validateOTP(body: RequestBody) {
        statusLiveData.postValue(false)
        loadingLiveData.postValue(true)
        // This uses the same status and loading reset as validateForgotPassOTP. The request and
        // its callbacks are built by OtpVerifyViewModelValidateOTPClosure, which receives this
        // view model and the body.
        apiRequest(OtpVerifyViewModelValidateOTPClosure(this, body))
    }

    /**
     * Runs one request of the OTP screen and reports its state on target: Loading first, then
     * Success with the data of a 200 answer, or Error with the server's message (or the failure's).
     */
    private fun <T : Any> requestWithState(
        target: MutableLiveData<Response<T>>,
        request: Single<ObjectBaseResponseMeta<T>>,
        onData: (T) -> Unit = {}
    ) {
        // Loading is posted before the request starts. postValue delivers on the main thread and
        // keeps only the latest pending value, so after a very fast answer an observer may see
        // Success or Error without ever seeing Loading.
        target.postValue(Response.Loading)
        apiRequest {
            single = request
            onSuccess = { response ->
                val data = response.data
                if (response.status == 200 && data != null) {
                    // onData runs before Success is posted, so the observer receives the data
                    // already changed.
                    onData(data)
                    target.postValue(Response.Success(data))
                } else {
                    // This branch is reached for any status other than 200, and also for a 200
                    // whose data is null. For example, status 200 with null data and a null
                    // message ends as Error with an empty string.
                    target.postValue(Response.Error(response.message ?: ""))
                }
            }
            // A failure changes only target; the shared loading and status fields are not touched
            // here.
            onFail = { error ->
                target.postValue(Response.Error(error.message ?: ""))
            }
        }
    }

    fun requestLoginOtp(request: AuthenticateWithOTPRequest) =
        requestWithState(loginOtpResponse, repo.api.loginWithOTP(request)) {
            // This is the same flag copy as in loginWithOTP, but here the data is never null,
            // because onData runs only after the null check.
            it.checkForOtherOtpOptions = request.checkForOtherOtpOptions
        }

    fun requestSignUpOtp(request: AuthenticateWithOTPRequest) =
        requestWithState(signUpOtpResponse, repo.api.signUpWithOTPV2(request)) {
            it.checkForOtherOtpOptions = request.checkForOtherOtpOptions
        }

    /** The OTP of the forgot-password flow. */
    fun requestOtp(request: AuthenticateWithOTPRequest) =
        requestWithState(forgotPasswordOtpResponse, repo.api.forgotPassWithOTP(request)) {
            it.checkForOtherOtpOptions = request.checkForOtherOtpOptions
        }

    fun requestOtpViaCall(request: OtpViaCallRequest) =
        requestWithState(otpViaCallResponse, repo.api.getOtpViaCall(request)) {
            it.checkForOtherOtpOptions = request.checkForOtherOtpOptions
        }

    /**
     * There is no onData here: the User from a 200 answer is posted exactly as it arrives.
     */
    fun verifyOtp(body: RequestBody) = requestWithState(verifyOtpResponse, repo.api.validateOTP(body))

    /**
     * Unlike in validateForgotPassOTP, a 410 is not split out here; it becomes an ordinary Error
     * carrying its message.
     */
    fun verifyForgotPasswordOtp(body: RequestBody) =
        requestWithState(forgotPasswordVerifyResponse, repo.api.validateForgotPassOTP(body))
}
