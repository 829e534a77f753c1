/*
 * Toggles whether the password or confirm-password field on the add-password screen shows its text
 * plainly or masked. Each click flips the fragment's visibility flag for that field, sets the
 * field's transformation method to match, and then puts the cursor at the end of the text. The
 * flags live on the fragment, so this listener keeps no state beyond its target and type.
 */
package app.talvelor.bike.ui.profileV2.dialogs;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.talvelor.bike.databinding.FragmentAddPasswordBinding;

public final class PasswordVisibilityClickListener implements View.OnClickListener {
    /* 0: password field, otherwise confirm password field */
    public final int type;
    public final AddPasswordFragment addPasswordFragment;

    public PasswordVisibilityClickListener(AddPasswordFragment addPasswordFragment, int type) {
        this.type = type;
        this.addPasswordFragment = addPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        AddPasswordFragment addPasswordFragment = this.addPasswordFragment;
        // Cursor index for setSelection; it stays 0 when the field's text is null, so the cursor
        // then goes to the start.
        int i = 0;
        switch (this.type) {
            case 0: {
                // The flag records the current state, so it is read before it is flipped: true
                // means the text is shown now, so this click applies the mask and clears the flag.
                if (addPasswordFragment.isPasswordVisible) {
                    addPasswordFragment.isPasswordVisible = false;
                    addPasswordFragment.binding.etPassword.setTransformationMethod(addPasswordFragment.maskPasswordTransformation.getValue());
                } else {
                    addPasswordFragment.isPasswordVisible = true;
                    addPasswordFragment.binding.etPassword.setTransformationMethod(addPasswordFragment.hideReturnsTransformation.getValue());
                }
                FragmentAddPasswordBinding binding = addPasswordFragment.binding;
                EditText editText = binding.etPassword;
                Editable editable = binding.etPassword.getText();
                if (editable != null) {
                    i = editable.length();
                }
                // Putting the cursor at the text length, e.g. 8 for an eight-character password,
                // lets typing continue after the last character once the display changes.
                editText.setSelection(i);
                return;
            }
            default: {
                if (addPasswordFragment.isConfirmPasswordVisible) {
                    addPasswordFragment.isConfirmPasswordVisible = false;
                    addPasswordFragment.binding.etConfirmPassword.setTransformationMethod(addPasswordFragment.maskPasswordTransformation.getValue());
                } else {
                    addPasswordFragment.isConfirmPasswordVisible = true;
                    addPasswordFragment.binding.etConfirmPassword.setTransformationMethod(addPasswordFragment.hideReturnsTransformation.getValue());
                }
                FragmentAddPasswordBinding binding = addPasswordFragment.binding;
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
