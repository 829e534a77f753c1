/*
 * A coroutine body that requests an OTP for the stored user's phone and hands each non-null
 * response to the fragment's showOtpOptions.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.ui.onboarding.models.AuthenticateWithOTPRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Triggers an OTP for the user and passes each non-null response to the fragment.
 */
internal class ProfileForgotPasswordFragmentTriggerOtpToValidateClosure(
    private val fragment: ProfileForgotPasswordFragment,
    private val checkForOtherOtpOptions: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The user is read from localStorage once for each field. checkForOtherOtpOptions is
        // passed through as given by the caller.
        val authenticateWithOTPRequest = AuthenticateWithOTPRequest(
            fragment.localStorage.getUser().phone, 
            fragment.localStorage.getUser().phoneCountryCode, 
            checkForOtherOtpOptions
        )
        val viewModel = fragment.viewModel
        // collect suspends until the flow completes, and null emissions are skipped, so the
        // options only change on a real response.
        viewModel.initiateOTPTrigger(authenticateWithOTPRequest).collect { response ->
            if (response != null) {
                fragment.showOtpOptions(response)
            }
        }
    }
}
