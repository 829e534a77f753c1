package com.payu.ui.view.fragments.handlers;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentOption;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;

import kotlin.text.StringsKt;

// Handles mobile number input and triggers the EMI eligibility check once a valid number is entered.
public final class c implements com.payu.ui.view.fragments.f, View.OnFocusChangeListener {

    public final com.payu.ui.viewmodel.e a;

    public c(com.payu.ui.viewmodel.f emiViewModel) {
        this.a = emiViewModel;
    }

    public TextView b;    // Label for mobile number field
    public ProgressBar c; // Progress indicator of the mobile number field
    public EditText d;    // Input field to enter mobile number

    // Callback triggered whenever the mobile input changes.
    // Performs validation, updates state, and verifies eligibility if input is valid.
    @Override
    public final void a(int viewId, String value) {
        // Does nothing unless the view model is the EMI variant.
        com.payu.ui.viewmodel.f emiViewModel =
                a instanceof com.payu.ui.viewmodel.f ? (com.payu.ui.viewmodel.f) a : null;

        if (emiViewModel != null) {
            emiViewModel.G3 = value;
            // Trimmed copy is validated, but the untrimmed value is what gets stored and set on
            // the option.
            String phoneNumberString = StringsKt.e0(value).toString();

            // Validate phone length and format
            emiViewModel.X2 =
                    phoneNumberString.length() > 0 &&
                            Utils.INSTANCE.isValidPhoneNumber(phoneNumberString);

            if (emiViewModel.X2) {
                // Safely unwrap EMIOption
                EMIOption option = null;
                // Only the first payment option is used, and only when it is an EMIOption;
                // otherwise no eligibility call is made.
                if (emiViewModel.o0 != null) {
                    PaymentOption paymentOption = emiViewModel.o0.get(0);
                    if (paymentOption instanceof EMIOption) {
                        option = (EMIOption) paymentOption;
                    }
                }

                if (option != null) {
                    option.setPhoneNumber(value);
                    // Raised before the eligibility request is issued, even if no API layer is
                    // available to send it.
                    emiViewModel.b2.setValue(true);

                    // If valid, trigger eligibility verification API
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    if (apiLayer != null) {
                        apiLayer.verifyEligibilityAPI(option, emiViewModel);
                    }
                }
            }

            // Runs on every change, valid or not, so form state follows the latest input.
            emiViewModel.s(emiViewModel.b3);
        }
    }

    // Binds the UI components and sets default behavior.
    // Sets up initial state of input field and text watcher.
    public final void b(View root) {
        b = root.findViewById(R.id.tvMobileNumberLabel);
        c = root.findViewById(R.id.pbMobileNumber);
        d = root.findViewById(R.id.etMobileNumber);
        TextView mobileNumberError = root.findViewById(R.id.tvMobileNumberError);

        // Prefill phone number if available from SDK
        if (d != null) {
            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            PayUPaymentParams payUPaymentParams = apiLayer != null ? apiLayer.getPayUPaymentParams() : null;
            String phone = payUPaymentParams != null ? payUPaymentParams.getPhone() : null;

            // A null phone from the params leaves the field empty.
            d.setText(phone);
        }

        // Attach watcher to auto-format input
        com.payu.ui.view.a textWatcher = new com.payu.ui.view.a(d, 6, '\0', this);
        if (d != null) {
            d.addTextChangedListener(textWatcher);
        }
        if (d != null) {
            d.requestFocus();
        }

        // Report the prefilled number to the view model as focused
        if (d != null) {
            // Pushes the prefilled number with focus=true so the view model sees it before any
            // typing.
            Editable text = d.getText();
            if (text != null) {
                String mobileNumber = text.toString();
                if (mobileNumber != null) {
                    ((com.payu.ui.viewmodel.f) a).a(mobileNumber, true);
                }
            }
        }

        if (d != null) {
            ViewUtils.INSTANCE.showSoftKeyboard$one_payu_ui_sdk_android_release(d);
        }
    }

    // Called when the mobile input field gains or loses focus.
    // Forwards the focus state and current input to ViewModel.
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // String.valueOf turns a missing input into the text "null", which is what gets reported.
        String mobileNo = String.valueOf(d != null ? d.getText() : null);
        a.a(mobileNo, hasFocus);
    }
}
