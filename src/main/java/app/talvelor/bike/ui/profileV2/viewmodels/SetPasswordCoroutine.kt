/*
 * Sends a profile password change to the API and reports the result into a ProducerScope<Boolean>.
 * The four fields are packed into a ProfilePasswordChangeRequest, run through the view model's
 * encryptRequest and posted as a text/plain body. Every success and failure path clears the
 * loading flag and closes the scope, which ends the collector's flow.
 */
package app.talvelor.bike.ui.profileV2.viewmodels

import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.requestObjects.ProfilePasswordChangeRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.ProducerScope

class SetPasswordCoroutine(
    private val viewModel: ProfileViewModel,
    private val phone: String,
    private val phoneCountryCode: String,
    private val oldPassword: String,
    private val newPassword: String,
    private val scope: ProducerScope<Boolean>
) {
    suspend operator fun invoke() {
        executeRequest {
            single = RestClient.getInstance().api.setPassword(
                "text/plain",
                viewModel.encryptRequest(ProfilePasswordChangeRequest().apply {
                    this.newPassword = this@SetPasswordCoroutine.newPassword
                    this.oldPassword = this@SetPasswordCoroutine.oldPassword
                    this.phone = this@SetPasswordCoroutine.phone
                    this.phoneCountryCode = this@SetPasswordCoroutine.phoneCountryCode
                })
            )
            // Only is_password_set equal to 1 emits true. A reply with 0 or without that key emits
            // nothing and posts any server message to otpVerificationResult, so the collector sees
            // the flow finish empty.
            onSuccess = {
                viewModel.loadingLiveData.postValue(false)
                if (it.data?.has("is_password_set") == true && it.data!!.get("is_password_set").asInt == 1)
                    scope.trySend(true)
                else
                    it.message?.let { msg ->
                        viewModel.otpVerificationResult.postValue(msg)
                    }
                scope.close()
            }
            // A failed request emits false before closing, so the collector always gets a value on
            // this path.
            onFail = {
                viewModel.loadingLiveData.postValue(false)
                scope.trySend(false)
                scope.close()
            }
        }
    }
}
