/*
 * Runs password validation on the add-password screen whenever one of its two fields loses focus,
 * reading the text and the layout straight from the fragment's binding. The type chosen at
 * construction decides which branch runs, and both branches pass tilPassword and the etPassword
 * text to validatePassword.
 */
package app.talvelor.bike.ui.profileV2.dialogs;

import android.view.View;

import app.talvelor.bike.databinding.FragmentAddPasswordBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class PasswordFieldFocusListener implements View.OnFocusChangeListener {
    /* 0: password field, otherwise confirm password field */
    public final int type;
    public final AddPasswordFragment addPasswordFragment;

    public PasswordFieldFocusListener(AddPasswordFragment addPasswordFragment, int type) {
        this.type = type;
        this.addPasswordFragment = addPasswordFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AddPasswordFragment addPasswordFragment = this.addPasswordFragment;
        switch (this.type) {
            case 0:
                // hasFocus is true when the view gains focus, so validation runs only on blur.
                if (!hasFocus) {
                    FragmentAddPasswordBinding fragmentAddPasswordBinding = addPasswordFragment.binding;
                    TextInputLayout textInputLayout = fragmentAddPasswordBinding.tilPassword;
                    // getText may return null; String.valueOf then gives the string "null", so
                    // validatePassword always receives a non-null string.
                    addPasswordFragment.validatePassword(textInputLayout, String.valueOf(fragmentAddPasswordBinding.etPassword.getText()));
                }
                return;
            default:
                if (!hasFocus) {
                    // The flag is set before validation, so it is already true whenever
                    // validatePassword runs from this branch.
                    addPasswordFragment.isConfirmPasswordFocussed = true;
                    FragmentAddPasswordBinding fragmentAddPasswordBinding = addPasswordFragment.binding;
                    TextInputLayout textInputLayout = fragmentAddPasswordBinding.tilPassword;
                    addPasswordFragment.validatePassword(textInputLayout, String.valueOf(fragmentAddPasswordBinding.etPassword.getText()));
                }
                return;
        }
    }
}
