/*
 * Handles the verify button: it logs an analytics event, then hands the fragment to resendOtp.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.customView.AnimateButtonOnTouchListener

/**
 * Verify OTP click listener implementation.
 */
class ProfileForgotPasswordFragmentSetClickListenersClosure2(
    private val fragment: ProfileForgotPasswordFragment
) : AnimateButtonOnTouchListener() {

    override fun onClick() {
        YuluConsumerApplication.getInstance().logEvent("FORGOT-PASS-POPUP_VERIFY_CTA-BTN")
        // Clearing the flag first stops later completed entries from calling resendOtp again on
        // their own.
        fragment.otpInputEnabled = false
        ProfileForgotPasswordFragment.resendOtp(fragment)
    }
}
