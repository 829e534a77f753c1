/*
 * Runs one of three UI actions chosen by kind, casting first and second to the types that branch
 * expects, so a mismatched pair throws a ClassCastException when run. Kind 0 toggles a button and
 * kind 1 forwards a posted View. Any other kind fills the OTP screen's title and description from
 * a UserStatusModel.
 */
package app.talvelor.bike.ui.onboarding

import android.os.Build
import android.text.Html
import android.view.View

import app.talvelor.bike.R
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import app.talvelor.bike.ui.onboarding.models.UserStatusModel

class OnboardingActionRunnable(
    val kind: Int,
    val first: Any,
    val second: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> { (first as UserExistsFragmentV2).setButtonEnabled(second as Boolean) }
            1 -> { (first as OnBoardingFragment).onViewPosted(second as View) }
            else -> {
                val userStatusModel = first as UserStatusModel
                val otpFragment = second as OtpVerifyFragmentV2
                val templatizedText = if (userStatusModel.isFor == "for_forgot_password") {
                    // Keeps the first two and last two characters: for 9876543210 the middle
                    // 765432 becomes ********, giving 98********10 in bold. The phone needs at
                    // least four characters.
                    val otpPrefix = userStatusModel.phone?.substring(2, userStatusModel.phone.length - 2)
                    otpFragment.binding.tvTitle.text = otpFragment.getString(R.string.OTPVerification)
                    SharedUtils.concatFourStrings(
                        otpFragment.getString(R.string.please_enter_otp_sent), " <b>",
                        otpPrefix?.let { userStatusModel.phone?.replace(it, "********") }, "</b>"
                    )
                } else {
                    SharedUtils.concatFourStrings(
                        otpFragment.getString(R.string.please_enter_otp_sent), " <b>", userStatusModel.phone, "</b>"
                    )
                }
                // New users also get the OTP verification title, whichever template was chosen
                // above.
                if (userStatusModel.isNewUser == 1) {
                    otpFragment.binding.tvTitle.text = otpFragment.getString(R.string.OTPVerification)
                }
                // API 24 and later use the flags overload; older versions only have the
                // single-argument call.
                otpFragment.binding.tvOtpDescription.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(templatizedText, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION") Html.fromHtml(templatizedText)
                }
            }
        }
    }
}
