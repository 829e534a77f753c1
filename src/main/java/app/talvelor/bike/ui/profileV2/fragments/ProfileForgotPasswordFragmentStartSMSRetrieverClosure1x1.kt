/*
 * Runs when the SMS retriever callback fires and, only in the profile verification flow, triggers
 * a new OTP with other options checked.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.appConstants.AppConstants

/**
 * SMS retriever callback.
 */
internal class ProfileForgotPasswordFragmentStartSMSRetrieverClosure1x1(private val fragment: ProfileForgotPasswordFragment) : (Void?) -> Unit {
    
    override fun invoke(response: Void?) {
        if (fragment.source == AppConstants.OTPVerificationFlow.PROFILE_VERIFICATION.toString()) {
            fragment.triggerOtpToValidate(true)
        }
    }
}
