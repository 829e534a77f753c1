package app.talvelor.bike.ui.profileV2.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.execute
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.onboarding.models.AuthenticateWithOTPRequest
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse
import kotlinx.coroutines.channels.ProducerScope

/**
 * Asks for the forgot-password OTP and hands the answer to the flow of InitiateOtpTriggerFlow: a
 * 200 answer is sent and the producer closed; another status posts the server's message, a failure
 * posts the error, and both close the producer.
 */
internal class InitiateOtpTriggerLaunch(
    private val viewModel: ProfileViewModel,
    private val forgotPasswordWithOTPRequest: AuthenticateWithOTPRequest,
    private val scope: ProducerScope<OtpTriggeredResponse>
) {
    operator fun invoke() {
        execute<ObjectBaseResponseMeta<OtpTriggeredResponse>>({
            single = RestClient.getInstance().api.forgotPassWithOTP(forgotPasswordWithOTPRequest)
            onSuccess = {
                viewModel.loadingLiveData.postValue(false)
                if (it.status == 200 && it.data != null) {
                    it.data?.checkForOtherOtpOptions = forgotPasswordWithOTPRequest.checkForOtherOtpOptions
                    scope.trySend(it.data!!)
                } else {
                    viewModel.resultLiveData.postValue(it.message)
                }
                scope.close()
            }
            onFail = {
                viewModel.loadingLiveData.postValue(false)
                viewModel.postError(it)
                scope.close()
            }
        })
    }
}
