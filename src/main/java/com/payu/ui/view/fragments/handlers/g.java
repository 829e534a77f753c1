package com.payu.ui.view.fragments.handlers;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.payu.ui.R;

import app.talvelor.bike.dialogs.countryCodeDialog.ObserverDispatcher;

/**
 * @suppress
 * Handles and observes verification errors related to card validation.
 * Displays error messages via a dedicated TextView and LinearLayout.
 */
public final class g {

    public final com.payu.ui.viewmodel.e a;

    public g(com.payu.ui.viewmodel.f viewModel) {
        this.a = viewModel;
    }

    // UI elements to show verification errors
    public TextView b;     // Displays error message text
    public LinearLayout c; // Container for the error message

    // Observes verification errors from the ViewModel.
    public final void a(Context context) {
        // The context must be a LifecycleOwner or this cast throws.
        a.U2.observe((LifecycleOwner) context, new ObserverDispatcher(this, 13));
    }

    // Binds the UI elements from the layout
    public final void b(View root) {

        // Link views using their respective view IDs
        b = root.findViewById(R.id.tvVerifyError);
        c = root.findViewById(R.id.layoutVerifyError);
    }
}
