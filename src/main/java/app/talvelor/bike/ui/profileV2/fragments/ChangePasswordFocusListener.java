/*
 * Validates fields on the change-password screen when they lose focus, first marking on the
 * fragment that the field has been edited. Type 0 sets isCurrentPasswordEdited and checks
 * tilCurrentPassword against the etCurrentPassword text. Any other type sets
 * isConfirmPasswordEdited and checks tilNewPassword against the etNewPassword text.
 */
package app.talvelor.bike.ui.profileV2.fragments;

import android.view.View;

import app.talvelor.bike.databinding.ChangePasswordFragmentBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class ChangePasswordFocusListener implements View.OnFocusChangeListener {
    /* 0: current password field, otherwise new password field */
    public final int type;
    public final ChangePasswordFragment changePasswordFragment;

    public ChangePasswordFocusListener(ChangePasswordFragment changePasswordFragment, int type) {
        this.type = type;
        this.changePasswordFragment = changePasswordFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ChangePasswordFragment changePasswordFragment = this.changePasswordFragment;
        switch (this.type) {
            case 0:
                // Validation runs only on blur, when hasFocus is false, so nothing is checked
                // while the field still has focus.
                if (!hasFocus) {
                    // The edited flag is set before validatePasswords is called, so it is already
                    // true during that call.
                    changePasswordFragment.isCurrentPasswordEdited = true;
                    ChangePasswordFragmentBinding changePasswordFragmentBinding = changePasswordFragment.binding;
                    TextInputLayout textInputLayout = changePasswordFragmentBinding.tilCurrentPassword;
                    changePasswordFragment.validatePasswords(textInputLayout, String.valueOf(changePasswordFragmentBinding.etCurrentPassword.getText()));
                }
                return;
            default:
                if (!hasFocus) {
                    changePasswordFragment.isConfirmPasswordEdited = true;
                    ChangePasswordFragmentBinding changePasswordFragmentBinding = changePasswordFragment.binding;
                    TextInputLayout textInputLayout = changePasswordFragmentBinding.tilNewPassword;
                    changePasswordFragment.validatePasswords(textInputLayout, String.valueOf(changePasswordFragmentBinding.etNewPassword.getText()));
                }
                return;
        }
    }
}
