/*
 * Counts down the wait before a new OTP can be requested, showing the remaining time in whole
 * seconds on the fragment's timer view each second. When it finishes, it hides the timer, turns
 * the resend view blue and enables it. It then labels the resend view by the first non-zero count
 * in the fragment's OTP response. Every UI step first checks that the fragment still has a context
 * and the needed views, so a tick after detach does nothing.
 */
package app.talvelor.bike.ui.onboarding

import android.os.CountDownTimer
import android.view.View

import androidx.core.content.ContextCompat

import app.talvelor.bike.R

class OtpVerifyFragmentV2StartResendOtpCountDownClosure3(val otpVerifyFragmentV2: OtpVerifyFragmentV2, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {

    /**
     * Seconds are truncated, so 8999 ms left gives 8 and shows "00:08"; values of 10 and above
     * skip the zero pad.
     */
    override fun onTick(millisUntilFinished: Long) {
        if (otpVerifyFragmentV2.attachedContext != null && otpVerifyFragmentV2.binding?.tvOtpTime != null) {
            val seconds = (millisUntilFinished / 1000).toInt()
            otpVerifyFragmentV2.binding?.tvOtpTime?.text =
                if (seconds < 10) "00:0$seconds" else "00:$seconds"
        }
    }

    override fun onFinish() {
        if (otpVerifyFragmentV2.attachedContext == null || otpVerifyFragmentV2.binding?.tvResendOtp == null || otpVerifyFragmentV2.binding?.tvOtpTime == null) {
            return
        }
        val color = ContextCompat.getColor(otpVerifyFragmentV2.attachedContext!!, R.color.c_app_blue)
        otpVerifyFragmentV2.binding?.tvResendOtp?.setTextColor(color)
        otpVerifyFragmentV2.binding?.tvOtpTime?.visibility = View.INVISIBLE
        otpVerifyFragmentV2.binding?.tvResendOtp?.isEnabled = true
        // Priority is resendOtpCount, then otpViaCallCount, then isNewOtpTrigger; if all three are
        // zero or below, the existing text stays.
        if (otpVerifyFragmentV2.otpTriggeredResponse != null) {
            val otpTriggeredResponse = otpVerifyFragmentV2.otpTriggeredResponse
            if (otpTriggeredResponse!!.resendOtpCount > 0) {
                otpVerifyFragmentV2.binding?.tvResendOtp?.text = otpVerifyFragmentV2.getString(R.string.txt_resend_otp)
            } else if (otpTriggeredResponse.otpViaCallCount > 0) {
                otpVerifyFragmentV2.binding?.tvResendOtp?.text = otpVerifyFragmentV2.getString(R.string.get_otp_by_call)
            } else if (otpTriggeredResponse.isNewOtpTrigger > 0) {
                otpVerifyFragmentV2.binding?.tvResendOtp?.text = otpVerifyFragmentV2.getString(R.string.get_new_otp)
            }
        }
    }
}
