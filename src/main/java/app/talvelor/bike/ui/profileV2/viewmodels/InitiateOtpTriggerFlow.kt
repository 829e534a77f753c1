/*
 * Turns an OTP trigger request into a cold Flow of OtpTriggeredResponse. Collecting it sets the
 * view model's loading flag, then starts InitiateOtpTriggerLaunch on the IO dispatcher in the view
 * model's scope, handing it this flow's producer scope to emit into.
 */
package app.talvelor.bike.ui.profileV2.viewmodels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.ui.onboarding.models.AuthenticateWithOTPRequest
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class InitiateOtpTriggerFlow(
    private val viewModel: ProfileViewModel,
    private val forgotPasswordWithOTPRequest : AuthenticateWithOTPRequest,

) {
    suspend operator fun invoke() : Flow<OtpTriggeredResponse> = callbackFlow {
        viewModel.loadingLiveData.postValue(true)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            InitiateOtpTriggerLaunch (
                viewModel = viewModel,
                forgotPasswordWithOTPRequest = forgotPasswordWithOTPRequest,
                scope = this@callbackFlow
            )()
        }
        // Keeps the flow open until its channel is closed or collection is cancelled, and nothing
        // is released on close.
        awaitClose {
        }
    }

}
