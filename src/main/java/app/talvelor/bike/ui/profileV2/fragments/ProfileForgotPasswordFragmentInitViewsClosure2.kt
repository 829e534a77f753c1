/*
 * Reacts to OTP entry on the forgot-password fragment by writing the code, the error text and the
 * Continue button state straight into the fragment's fields and binding.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.view.View
import app.talvelor.bike.ui.onboarding.otpTextView.OTPListener
import timber.log.Timber

/**
 * OTP input listener implementation for handling OTP field interactions.
 */
class ProfileForgotPasswordFragmentInitViewsClosure2(private val fragment: ProfileForgotPasswordFragment) : OTPListener {
    
    /**
     * Any incomplete entry wipes the whole field, so a partly typed code is discarded rather than
     * kept.
     */
    override fun onOtpIncomplete() {
        fragment.binding.otpView.clearOtp()
        fragment.binding.tvErrorMessage.text = ""
        fragment.binding.tvErrorMessage.visibility = View.GONE
        fragment.binding.btnContinue.isEnabled = false
    }
    
    override fun onOtpEntered(otp: String) {
        fragment.otp = otp
        // The flag is cleared before resendOtp is called, so only the first completed code goes on
        // by itself; later entries just enable Continue.
        if (fragment.otpInputEnabled) {
            fragment.otpInputEnabled = false
            ProfileForgotPasswordFragment.resendOtp(fragment)
        } else {
            Timber.d("Button enabled")
            fragment.binding.btnContinue.isEnabled = true
        }
    }
}
