/*
 * Fills text on the forgot-password screen from a Runnable, so the update can be queued and run
 * later. Type 0 copies the OTP screen message from the view model's can-attach response into
 * tvOtpMessage. Any other type builds an HTML line with the user's phone in bold and shows it in
 * tvOtpDescription.
 */
package app.talvelor.bike.ui.profileV2.fragments;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.ProfileForgotPasswordFragmentBinding;
import app.talvelor.bike.models.responseobjects.CanAttachBikeResponse;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils;

public final class OtpMessageRunnable implements Runnable {
    /* 0: OTP screen message, otherwise "OTP sent to" text */
    public final int type;
    public final ProfileForgotPasswordFragment profileForgotPasswordFragment;

    public OtpMessageRunnable(ProfileForgotPasswordFragment profileForgotPasswordFragment, int type) {
        this.type = type;
        this.profileForgotPasswordFragment = profileForgotPasswordFragment;
    }

    @Override
    public final void run() {
        ProfileForgotPasswordFragment profileForgotPasswordFragment = this.profileForgotPasswordFragment;
        switch (this.type) {
            case 0: {
                ProfileForgotPasswordFragmentBinding profileForgotPasswordFragmentBinding = profileForgotPasswordFragment.binding;
                TextView textView = (profileForgotPasswordFragmentBinding != null ? profileForgotPasswordFragmentBinding : null).tvOtpMessage;
                CanAttachBikeResponse canAttachBikeResponse = profileForgotPasswordFragment.viewModel.getCanAttachResponse();
                // When no response is stored, the text is set to null, which leaves the TextView
                // empty.
                textView.setText(canAttachBikeResponse != null ? canAttachBikeResponse.getOtp_screen_message() : null);
                return;
            }
            default: {
                // The phone is read from the stored user, so getUser must return a non-null user
                // by the time this runs.
                String concatOTPMessage = SharedUtils.concatFourStrings(profileForgotPasswordFragment.getString(R.string.please_enter_otp_sent), " <b>", profileForgotPasswordFragment.getLocalStorage().getUser().getPhone(), "</b>");
                // API 24 and above use the variant that takes a mode flag, and older releases use
                // the one-argument fromHtml; both render the b tags as bold text.
                profileForgotPasswordFragment.binding.tvOtpDescription
                        .setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(concatOTPMessage, Html.FROM_HTML_MODE_LEGACY)
                        : Html.fromHtml(concatOTPMessage));
                return;
            }
        }
    }
}
