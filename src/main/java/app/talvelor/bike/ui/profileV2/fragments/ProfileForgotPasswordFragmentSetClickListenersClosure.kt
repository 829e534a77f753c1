/*
 * Handles taps on the fragment's resend-OTP text. After logging an analytics event, it picks an
 * action by matching the label currently shown against three string resources. The countdown timer
 * sets that label when it ends. A plain resend triggers a new OTP, a call request goes through the
 * view model, and a new-OTP request resets the input first.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.customView.AnimateButtonOnTouchListener
import app.talvelor.bike.ui.onboarding.models.OtpViaCallRequest

/**
 * Resend OTP click listener implementation.
 */
class ProfileForgotPasswordFragmentSetClickListenersClosure(
    private val fragment: ProfileForgotPasswordFragment
) : AnimateButtonOnTouchListener() {

    override fun onClick() {
        YuluConsumerApplication.getInstance().logEvent("FORGOT-PASS-POPUP_RESEND-OTP_CTA-BTN")

        val tvResendOtpText = fragment.binding.tvResendOtp.text

        // A label that matches none of the three strings makes the tap do nothing beyond the
        // logged event.
        when (tvResendOtpText) {
            fragment.getString(R.string.txt_resend_otp) -> {
                // Passing false leaves checkForOtherOtpOptions off in the request that
                // triggerOtpToValidate builds.
                fragment.triggerOtpToValidate(false)
            }
            fragment.getString(R.string.get_otp_by_call) -> {
                var otpViaCallRequest: OtpViaCallRequest? = null
                val phone = fragment.localStorage.getUser().phone
                // The call request is built only when both the phone and its country code are
                // non-null. If either is missing, nothing is sent.
                if (phone != null) {
                    val phoneCountryCode = fragment.localStorage.getUser().phoneCountryCode
                    if (phoneCountryCode != null) {
                        otpViaCallRequest = OtpViaCallRequest(phone, phoneCountryCode, "for_forgot_password", false)
                    }
                }
                if (otpViaCallRequest != null) {
                    fragment.viewModel
                        .initGetOtpOnCall(otpViaCallRequest)
                }
            }
            fragment.getString(R.string.get_new_otp) -> {
                // Clear existing OTP and update UI
                fragment.binding.otpView.clearOtp()
                // The view is both cleared and set to an empty code, and Continue is disabled, so
                // no old digits can be submitted while the new OTP is on its way.
                fragment.binding.otpView.setOTP("")
                fragment.binding.tvErrorMessage.text = ""
                fragment.binding.tvErrorMessage.visibility = View.GONE
                fragment.binding.btnContinue.isEnabled = false
                // Unlike a plain resend, this passes true for checkForOtherOtpOptions.
                fragment.triggerOtpToValidate(true)
            }
        }
    }
}
