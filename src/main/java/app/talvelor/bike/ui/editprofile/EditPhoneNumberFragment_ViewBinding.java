/*
 * Wires the phone-number edit screen's views into its fragment. The constructor looks up the
 * mobile, OTP and country-code fields and two buttons in the given root view. It routes the update
 * button to updateMobileNumberRequest and the continue button to sendOTPRequest through debouncing
 * click listeners. unbind is meant to run once, and it clears the fragment's view fields and both
 * listeners.
 */
package app.talvelor.bike.ui.editprofile;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditPhoneNumberFragment_ViewBinding implements Unbinder {
    public EditPhoneNumberFragment target;
    /**
     * Kept so unbind can detach the update button's listener after the fragment's own btnUpdate
     * field has been nulled.
     */
    public View updateButtonView;
    public View continueButtonView;

    public EditPhoneNumberFragment_ViewBinding(final EditPhoneNumberFragment target, View source) {
        this.target = target;

        target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'etMobileNumber'", AppCompatEditText.class);
        target.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", AppCompatEditText.class);
        View view;
        // One view is both the btnUpdate field and the click source, so it is looked up once and
        // then cast rather than found twice.
        view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'updateMobileNumberRequest'");
        target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", AppCompatButton.class);
        updateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateMobileNumberRequest();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'sendOTPRequest'");
        target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", AppCompatButton.class);
        continueButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendOTPRequest();
            }
        });
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        EditPhoneNumberFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMobileNumber = null;
        target.etOtp = null;
        target.btnUpdate = null;
        target.btnContinue = null;
        target.tvCountryCode = null;

        // Both anonymous listeners capture target, so clearing them stops the button views from
        // holding on to the fragment.
        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
    }
}
