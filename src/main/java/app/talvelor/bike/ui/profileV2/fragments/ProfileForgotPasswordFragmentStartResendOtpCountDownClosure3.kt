/*
 * Counts down the wait before an OTP can be resent, ticking once a second. Each tick writes the
 * remaining seconds into a time label. At the end, the resend text is coloured and enabled, and
 * its label is chosen from the fragment's last OTP trigger response, which the resend click
 * handler later matches on.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import app.talvelor.bike.R

/**
 * Count down timer for OTP resend functionality.
 */
class ProfileForgotPasswordFragmentStartResendOtpCountDownClosure3(
    private val fragment: ProfileForgotPasswordFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    
    override fun onTick(millisUntilFinished: Long) {
        // Ticks are skipped when the fragment has no context, so the binding is not touched then.
        if (fragment.context != null) {
            // Integer division floors the value, so 9,400 ms gives 9 and shows 00:09, while 25,000
            // ms shows 00:25.
            val seconds = (millisUntilFinished / 1000).toInt()
            val timeText = if (seconds < 10) {
                "00:0$seconds"
            } else {
                "00:$seconds"
            }
            fragment.binding.tvOtpTime.text = timeText
        }
    }
    
    override fun onFinish() {
        if (fragment.context != null) {
            fragment.context?.let { context ->
                val themeColor = ContextCompat.getColor(context, R.color.c_app_blue)
                fragment.binding.tvResendOtp.setTextColor(themeColor)
            }
            fragment.binding.tvOtpTime.visibility = View.INVISIBLE
            fragment.binding.tvResendOtp.isEnabled = true
            val response = fragment.otpTriggeredResponse
            if (response != null) {
                // Resends left take priority. Only when none remain does the label move to the
                // call option, then to a new OTP. With neither, or with a null response, the label
                // keeps its previous text.
                if (response.resendOtpCount <= 0) {
                    if (response.otpViaCallCount > 0) {
                        fragment.binding.tvResendOtp.text = fragment.getString(R.string.get_otp_by_call)
                    } else if (response.isNewOtpTrigger > 0) {
                        fragment.binding.tvResendOtp.text = fragment.getString(R.string.get_new_otp)
                    }
                } else {
                    fragment.binding.tvResendOtp.text = fragment.getString(R.string.txt_resend_otp)
                }
            }
        }
    }
}
