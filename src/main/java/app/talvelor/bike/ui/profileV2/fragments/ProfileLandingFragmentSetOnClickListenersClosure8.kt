/*
 * Click handler for the set-password action. It logs an analytics event, then picks the password
 * screen to open inside a ProfileChangeFragment dialog based on the stored user's isPasswordSet
 * value. Both branches set the OTP length to 4 and build the dialog with this fragment and the
 * PROFILE_VERIFICATION flow. Both also make the dialog cancelable and show it on the child
 * fragment manager, tagged with the ProfileChangeFragment class name.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.view.View
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.onboarding.otpTextView.OtpTextView
import app.talvelor.bike.ui.profileV2.dialogs.AddPasswordFragment
import app.talvelor.bike.ui.profileV2.dialogs.ProfileChangeFragment

internal class ProfileLandingFragmentSetOnClickListenersClosure8(private val profileFragment: ProfileLandingFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        YuluConsumerApplication.getInstance().logEvent("PROFILE-HS_SET-PASSWORD_CTA-BTN")
        with(profileFragment) {
            val isPasswordSet = localStorage.user.isPasswordSet
            // Only the value 1 counts as a password being set. Null, 0 or any other value (for
            // example 2) opens AddPasswordFragment.
            if (isPasswordSet == null || isPasswordSet != 1) {
                // otpLength is set on the OtpTextView class rather than on an instance, before the
                // dialog is built.
                OtpTextView.otpLength = 4
                val changeUserProfile: DialogFragment = ProfileChangeFragment.newInstance(
                    profileFragment,
                    AddPasswordFragment::class.java.name,
                    AppConstants.OTPVerificationFlow.PROFILE_VERIFICATION.toString(), null, null
                )
                changeUserProfile.isCancelable = true
                // Because the dialog is shown on childFragmentManager, it belongs to this fragment
                // rather than to the activity.
                changeUserProfile.show(
                    childFragmentManager,
                    ProfileChangeFragment::class.java.name
                )
            } else {
                // Exactly 1 means a password exists, so ChangePasswordFragment is opened with the
                // same OTP length and flow.
                OtpTextView.otpLength = 4

                val changeUserProfile: DialogFragment = ProfileChangeFragment.newInstance(
                    profileFragment,
                    ChangePasswordFragment::class.java.name,
                    AppConstants.OTPVerificationFlow.PROFILE_VERIFICATION.toString(), null, null
                )
                changeUserProfile.isCancelable = true
                changeUserProfile.show(
                    childFragmentManager,
                    ProfileChangeFragment::class.java.name
                )
            }
        }
    }
}
