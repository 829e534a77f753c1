/*
 * Toggles whether a reset-password field shows its text or masks it, by flipping a boolean on
 * ResetPasswordFragment and swapping the field's transformation method. Mode 0 works on the
 * new-password field, using confirmValidationEnabled as its state. Any other mode works on the
 * confirm field, using fieldsValidated.
 */
package app.talvelor.bike.ui.onboarding;

import android.view.View;
import android.widget.EditText;

public final class PasswordVisibilityToggleListener implements View.OnClickListener {
    public final int mode;
    public final ResetPasswordFragment fragment;

    public PasswordVisibilityToggleListener(ResetPasswordFragment resetPasswordFragment, int mode) {
        this.mode = mode;
        this.fragment = resetPasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The flag and the transformation change together, so they stay in step. true
                // switches the field to maskPasswordTransformation, and false switches it to
                // hideReturnsTransformation.
                if (fragment.confirmValidationEnabled) {
                    fragment.confirmValidationEnabled = false;
                    fragment.binding.tieNewPassword.setTransformationMethod(fragment.maskPasswordTransformation.getValue());
                } else {
                    fragment.confirmValidationEnabled = true;
                    fragment.binding.tieNewPassword.setTransformationMethod(fragment.hideReturnsTransformation.getValue());
                }
                EditText newPasswordInput = fragment.binding.tieNewPassword;
                CharSequence text = fragment.binding.tieNewPassword.getText();
                // After the swap the cursor is put back at the end of the text, so typing
                // continues after the last character. Null text gives position 0.
                newPasswordInput.setSelection(text != null ? text.length() : 0);
                break;
            default:
                // This is the same toggle for the confirm field, tracked by its own flag, so the
                // two fields switch independently of each other.
                if (fragment.fieldsValidated) {
                    fragment.fieldsValidated = false;
                    fragment.binding.tieConfirmPassword.setTransformationMethod(fragment.maskPasswordTransformation.getValue());
                } else {
                    fragment.fieldsValidated = true;
                    fragment.binding.tieConfirmPassword.setTransformationMethod(fragment.hideReturnsTransformation.getValue());
                }
                EditText confirmPasswordInput = fragment.binding.tieConfirmPassword;
                CharSequence confirmText = fragment.binding.tieConfirmPassword.getText();
                confirmPasswordInput.setSelection(confirmText != null ? confirmText.length() : 0);
                break;
        }
    }
}
