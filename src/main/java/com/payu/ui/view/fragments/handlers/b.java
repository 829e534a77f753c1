package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.payu.ui.R;

/**
 * @suppress
 * Field controller responsible for handling input and UI logic for Expiry Date and CVV fields.
 * Supports dynamic formatting, validation, and focus management.
 */
public class b implements com.payu.ui.view.fragments.f, View.OnFocusChangeListener {

    public final com.payu.ui.viewmodel.e a;

    public b(com.payu.ui.viewmodel.f viewModel) {
        this.a = viewModel;
    }

    // UI elements for Expiry and CVV fields
    public EditText b, c;       // expiry and CVV inputs
    public RelativeLayout g, f; // expiry and CVV containers
    public TextView i, h;       // expiry and CVV error texts
    public TextView k, j;       // expiry and CVV labels
    public ImageView l, m;      // expiry and CVV tooltip icons

    // Text formatters for real-time formatting/validation
    public com.payu.ui.view.a e, d; // CVV and expiry formatters

    /**
     * Notifies the ViewModel when the Expiry or CVV field changes.
     */
    @Override
    public final void a(int viewId, String value) {
        // Each branch stores the raw text, marks the form as touched, revalidates, then publishes
        // the derived state; reordering would publish stale values.
        if (viewId == R.id.etCvv) {
            a.E3 = value;
            a.K0.setValue(true);
            a.l();
            a.a1.setValue(a.X0);
        } else if (viewId == R.id.etExpiry) {
            a.D3 = value;
            a.K0.setValue(true);
            a.m();
            a.T0.setValue(a.M0);
        }
    }

    // Binds views and attaches text formatters, focus listeners, and tooltip listeners.
    public final void b(View view) {

        // Fetching UI references by ID
        b = view.findViewById(R.id.etExpiry);
        c = view.findViewById(R.id.etCvv);
        f = view.findViewById(R.id.rlCvv);
        g = view.findViewById(R.id.rlExpiry);
        h = view.findViewById(R.id.tvErrorCvv);
        i = view.findViewById(R.id.tvErrorExpiry);
        j = view.findViewById(R.id.tvCvv);
        k = view.findViewById(R.id.tvExpiry);
        l = view.findViewById(R.id.ivToolTipExpiry);
        m = view.findViewById(R.id.ivToolTipCvv);

        // Format watchers for the CVV and expiry inputs
        if (c != null) e = new com.payu.ui.view.a(c, 6, '\0', this);
        if (b != null) d = new com.payu.ui.view.a(b, 3, '/', this);

        if (b != null) b.addTextChangedListener(d);
        if (c != null) c.addTextChangedListener(e);

        if (b != null) b.setOnFocusChangeListener(this);
        if (c != null) c.setOnFocusChangeListener(this);

        // Kind 0 opens the expiry tooltip, kind 1 the CVV tooltip.
        if (l != null)
            l.setOnClickListener(new j(this, 0));
        if (m != null)
            m.setOnClickListener(new j(this, 1));
    }

    // Notify the ViewModel of focus changes
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Expiry and CVV share one listener, so the focus flag does not tell which field changed.
        a.w(hasFocus);
        a.a(hasFocus);
    }
}
