/*
 * Shows or masks the text of one of the three password fields on the change-password screen each
 * time its toggle is clicked. The type picks the field: 0 the current password, 1 the new
 * password, anything else the confirm field. Each branch flips the fragment's visibility flag for
 * that field, sets the matching transformation method from the fragment's getters, and moves the
 * cursor to the end of the text. All state is kept on the fragment and its binding, and this class
 * holds only the target and the type.
 */
package app.talvelor.bike.ui.profileV2.fragments;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.talvelor.bike.databinding.ChangePasswordFragmentBinding;

public final class ChangePasswordVisibilityClickListener implements View.OnClickListener {
    /* 0: current password, 1: new password, otherwise confirm password */
    public final int type;
    public final ChangePasswordFragment changePasswordFragment;

    public ChangePasswordVisibilityClickListener(ChangePasswordFragment changePasswordFragment, int type) {
        this.type = type;
        this.changePasswordFragment = changePasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        ChangePasswordFragment changePasswordFragment = this.changePasswordFragment;
        // Used as the cursor index by every branch; it stays 0 when the field's text is null.
        int i = 0;
        switch (this.type) {
            case 0: {
                // A true flag means the text is shown now, so this click masks it and clears the
                // flag; a false flag leads to the reverse.
                if (changePasswordFragment.isCurrentPasswordVisible) {
                    changePasswordFragment.isCurrentPasswordVisible = false;
                    changePasswordFragment.binding.etCurrentPassword.setTransformationMethod(changePasswordFragment.getMMaskPasswordTransformationMethod());
                } else {
                    changePasswordFragment.isCurrentPasswordVisible = true;
                    changePasswordFragment.binding.etCurrentPassword.setTransformationMethod(changePasswordFragment.getMHideReturnsTransformationMethod());
                }
                ChangePasswordFragmentBinding binding = changePasswordFragment.binding;
                EditText editText = binding.etCurrentPassword;
                Editable editable = binding.etCurrentPassword.getText();
                if (editable != null) {
                    i = editable.length();
                }
                // Setting the selection to the text length, e.g. 6 for six characters, keeps the
                // cursor after the last character once the display changes.
                editText.setSelection(i);
                return;
            }
            case 1: {
                // Each field has its own flag, so toggling the new password leaves the other two
                // fields as they are.
                if (changePasswordFragment.isNewPasswordVisible) {
                    changePasswordFragment.isNewPasswordVisible = false;
                    changePasswordFragment.binding.etNewPassword.setTransformationMethod(changePasswordFragment.getMMaskPasswordTransformationMethod());
                } else {
                    changePasswordFragment.isNewPasswordVisible = true;
                    changePasswordFragment.binding.etNewPassword.setTransformationMethod(changePasswordFragment.getMHideReturnsTransformationMethod());
                }
                ChangePasswordFragmentBinding binding = changePasswordFragment.binding;
                EditText editText = binding.etNewPassword;
                Editable editable = binding.etNewPassword.getText();
                if (editable != null) {
                    i = editable.length();
                }
                editText.setSelection(i);
                return;
            }
            // Any type other than 0 or 1, including a negative value, lands here and acts on the
            // confirm field.
            default: {
                if (changePasswordFragment.isConfirmPasswordVisible) {
                    changePasswordFragment.isConfirmPasswordVisible = false;
                    changePasswordFragment.binding.etConfirmPassword.setTransformationMethod(changePasswordFragment.getMMaskPasswordTransformationMethod());
                } else {
                    changePasswordFragment.isConfirmPasswordVisible = true;
                    changePasswordFragment.binding.etConfirmPassword.setTransformationMethod(changePasswordFragment.getMHideReturnsTransformationMethod());
                }
                ChangePasswordFragmentBinding binding = changePasswordFragment.binding;
                EditText editText = binding.etConfirmPassword;
                Editable editable = binding.etConfirmPassword.getText();
                if (editable != null) {
                    i = editable.length();
                }
                editText.setSelection(i);
                return;
            }
        }
    }
}
