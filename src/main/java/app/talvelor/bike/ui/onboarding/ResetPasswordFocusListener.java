/*
 * Reacts to focus changes on the reset-password inputs. Mode 0, the new-password field, logs an
 * analytics event on gaining focus and validates the entered password on losing it. Any other mode
 * only logs the confirm-password event on gaining focus.
 */
package app.talvelor.bike.ui.onboarding;

import android.view.View;

import app.talvelor.bike.databinding.FragmentResetPasswordBinding;

public final class ResetPasswordFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final ResetPasswordFragment fragment;

    public ResetPasswordFocusListener(ResetPasswordFragment resetPasswordFragment, int mode) {
        this.mode = mode;
        this.fragment = resetPasswordFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                if (hasFocus) {
                    fragment.logEventName("ONBD-RES-PSWD_ENTER-PSWD_FORM");
                }
                // passwordValidationEnabled is set before validatePassword runs, so that call
                // already sees validation enabled. The text is passed as a String copy of the
                // field's current content.
                if (!hasFocus) {
                    fragment.passwordValidationEnabled = true;
                    FragmentResetPasswordBinding fragmentResetPasswordBinding = fragment.binding;
                    fragment.validatePassword(fragmentResetPasswordBinding.tilNewPassword,
                            String.valueOf(fragmentResetPasswordBinding.tieNewPassword.getText()));
                }
                break;
            default:
                if (hasFocus) {
                    fragment.logEventName("ONBD-RES-PSWD_CONFIRM-PSWD_FORM");
                    break;
                }
                break;
        }
    }
}
