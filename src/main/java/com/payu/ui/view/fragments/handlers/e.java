package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.payu.payuanalytics.analytics.manager.AppContextProviderKt;
import com.payu.ui.R;
import com.payu.ui.model.utils.Utils;

// Handles PAN number field UI and input logic for EMI flow.
public final class e implements com.payu.ui.view.fragments.f, View.OnFocusChangeListener {

    public final com.payu.ui.viewmodel.e a;

    public e(com.payu.ui.viewmodel.f viewModel) {
        this.a = viewModel;
    }

    public EditText b;
    public RelativeLayout c;
    public TextView d;
    public TextView f;
    public com.payu.ui.view.a e;

    // Called when PAN input changes; updates the ViewModel and validation state.
    @Override
    public final void a(int viewId, String value) {
        // Does nothing unless the view model is the EMI variant.
        com.payu.ui.viewmodel.f emiViewModel =
                a instanceof com.payu.ui.viewmodel.f ? (com.payu.ui.viewmodel.f) a : null;

        if (emiViewModel != null) {
            emiViewModel.F3 = value;

            // Validate PAN only if input is non-empty
            emiViewModel.e3 = value.length() > 0 && Utils.INSTANCE.isValidPanNumber(value);

            emiViewModel.s(emiViewModel.b3);
        }
    }

    // Handles focus change logic to show or hide error messages and styling.
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        com.payu.ui.viewmodel.f emiViewModel =
                a instanceof com.payu.ui.viewmodel.f ? (com.payu.ui.viewmodel.f) a : null;

        if (emiViewModel != null) {
            emiViewModel.c3.setValue(hasFocus);

            // Run full PAN validation only if field has content
            emiViewModel.e3 = emiViewModel.F3.length() > 0 &&
                    Utils.INSTANCE.isValidPanNumber(emiViewModel.F3);

            // Focus always clears the error; leaving an empty or invalid field shows it.
            if (hasFocus) {
                // Clear error and show focused style
                emiViewModel.f3.setValue(null);
                emiViewModel.g3.setValue(R.color.one_payu_colorPrimary);
            } else if (emiViewModel.e3) {
                // PAN is valid – show neutral style without error
                emiViewModel.g3.setValue(R.color.payu_color_338f9dbd);
            } else {
                // PAN is invalid – show error message and warning color
                emiViewModel.f3.setValue(AppContextProviderKt.a()
                        .getApplicationContext()
                        .getString(R.string.payu_invalid_pan_number));
                emiViewModel.g3.setValue(R.color.payu_color_de350b);
            }
        }
    }
}
