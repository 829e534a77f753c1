/*
 * Watches the phone/UPI input of a VerificationBottomSheetBuilder after each edit. It enables or
 * disables the verify button from the input type and the text, then copies the text back into the
 * builder. In number mode, fewer than 10 characters disables the button. In UPI mode the whole
 * text must match upiPattern. Any other type always enables it. Only afterTextChanged does work,
 * and the builder adds this watcher in getInflatedView.
 */
package com.payu.ui.view.customViews;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.payu.ui.model.utils.ViewUtils;

import java.util.regex.Pattern;

public final class PhoneUpiTextWatcher implements TextWatcher {
    public final VerificationBottomSheet.VerificationBottomSheetBuilder owner;

    public PhoneUpiTextWatcher(VerificationBottomSheet.VerificationBottomSheetBuilder builder) {
        this.owner = builder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        VerificationBottomSheet.VerificationBottomSheetBuilder builder = this.owner;
        TextView inputView = builder.phoneAndUpiInput;
        // a phone number needs 10 digits before it can be verified
        if (inputView.getInputType() != 2 || String.valueOf(editable).length() >= 10) {
            TextView currentInputView = this.owner.phoneAndUpiInput;
            // 33 is TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_EMAIL_ADDRESS, the UPI mode.
            // "ab@bank" enables the button, but "a@bank" disables it because the part before @
            // needs 2 to 256 allowed characters.
            if (currentInputView.getInputType() == 33) {
                Pattern pattern = this.owner.upiPattern;
                EditText editText = this.owner.phoneAndUpiInput;
                if (!pattern.matcher(editText.getText().toString()).matches()) {
                    ViewUtils viewUtils = ViewUtils.INSTANCE;
                    TextView verifyButton = this.owner.verifyButton;
                    viewUtils.disableView(verifyButton);
                } else {
                    ViewUtils viewUtils = ViewUtils.INSTANCE;
                    TextView verifyButton = this.owner.verifyButton;
                    viewUtils.enableView(verifyButton);
                }
            } else {
                // Any type other than 33 gets here, including a number of 10 or more characters,
                // and the button is enabled with no pattern check.
                ViewUtils viewUtils = ViewUtils.INSTANCE;
                TextView verifyButton = this.owner.verifyButton;
                viewUtils.enableView(verifyButton);
            }
        } else {
            ViewUtils viewUtils = ViewUtils.INSTANCE;
            TextView verifyButton = this.owner.verifyButton;
            viewUtils.disableView(verifyButton);
        }
        // The field that receives the text depends on isPhoneMode, not on the input type, so the
        // two can disagree if isPhoneMode is not kept in step with the mode.
        if (this.owner.isPhoneMode) {
            EditText phoneInput = this.owner.phoneAndUpiInput;
            this.owner.phoneNumber = phoneInput.getText().toString();
            return;
        }
        EditText upiInput = this.owner.phoneAndUpiInput;
        this.owner.upiId = upiInput.getText().toString();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
