package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.payu.base.models.EMIOption;
import com.payu.ui.R;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.model.widgets.MonitoringEditText;

import kotlin.text.Regex;

/**
 * @suppress
 * Field controller - Handles the UI for entering a card number.
 * Supports both standard card input and Bajaj-specific card format.
 */
public class a implements com.payu.ui.view.fragments.f, View.OnFocusChangeListener {

    public final com.payu.ui.viewmodel.e a;

    public a(com.payu.ui.viewmodel.f viewModel) {
        this.a = viewModel;
    }

    // Core Views
    public TextView b;           // Card number label
    public MonitoringEditText c; // Input for the card number
    public RelativeLayout e;     // Container of the card number field
    public ImageView f;          // Card issuer icon
    public TextView g;           // Offer text
    public ImageView j;          // Camera icon

    // Formatters
    public com.payu.ui.view.a h; // Formats the card number with ' ' as separator
    public com.payu.ui.view.a i; // Formatter for the Bajaj card number

    // Bajaj-specific
    public EditText d; // Input for Bajaj card numbers

    public EMIOption k; // EMI option used for image loading

    /**
     * Called when card number changes.
     * Updates ViewModel value and validates based on screen type.
     */
    @Override
    public final void a(int viewId, String value) {
        if (viewId == R.id.et_add_card) {
            a.d(value);
        } else if (viewId == R.id.et_bajaj_card_no) {
            // The cast only holds because the constructor takes the EMI view model; the field's
            // declared type is the wider one.
            com.payu.ui.viewmodel.f emiViewModel = (com.payu.ui.viewmodel.f) a;
            // The stored value is reset to null before the new validity flag is computed.
            emiViewModel.V0.setValue(null);
            // Strip whitespace before validating
            String cardNumber = new Regex("\\s").replace(value, "");
            // Empty input counts as invalid without calling the validator, so a cleared field
            // never passes.
            emiViewModel.L0 = cardNumber.length() > 0 && Utils.INSTANCE.isValidBajajcardNumber(cardNumber);
            // Re-evaluates overall form state after the flag changes; it must run after L0 is set.
            emiViewModel.s(emiViewModel.b3);
        }
    }

    /**
     * Focuses the given view and opens keyboard.
     * If it's the main card input, also marks the field as focused.
     */
    public final void b(View view) {
        boolean shouldFocus = false;
        if (view != null) {
            view.requestFocus();
        }
        // Only the main card input reports focus to the view model; the Bajaj field gets focus and
        // keyboard but no focus flag.
        if (view != null && view.getId() == R.id.et_add_card) {
            shouldFocus = true;
        }
        if (shouldFocus) {
            a.y(true);
        }
        if (view != null) {
            ViewUtils.INSTANCE.showSoftKeyboard$one_payu_ui_sdk_android_release(view);
        }
    }

    /**
     * Binds the views and sets up formatters and listeners.
     */
    public final void c(View root, boolean isBajaj) {

        // Bind UI components
        b = root.findViewById(R.id.tvCardNumberLabel);
        c = root.findViewById(R.id.et_add_card);
        e = root.findViewById(R.id.rlCardNumber);
        f = root.findViewById(R.id.iv_issuer_image);
        g = root.findViewById(R.id.tvOfferText);
        j = root.findViewById(R.id.iv_camera_image);
        d = root.findViewById(R.id.et_bajaj_card_no);

        // In Bajaj mode the standard input and issuer icon are hidden; both inputs stay bound, so
        // later code must null-check rather than assume which one is shown.
        if (isBajaj) {
            if (d != null) {
                d.setVisibility(View.VISIBLE);
            }
            if (c != null) {
                c.setVisibility(View.GONE);
            }
            if (f != null) {
                f.setVisibility(View.GONE);
            }
        }

        // Setup formatting watchers for both standard and Bajaj cards
        if (c != null) {
            // Both formatters use group size 5 with a space separator and call back into this
            // handler through a(viewId, value).
            h = new com.payu.ui.view.a(c, 5, ' ', this);
        }

        if (d != null) {
            i = new com.payu.ui.view.a(d, 5, ' ', this);
        }

        // Attach watchers
        if (c != null) {
            c.addTextChangedListener(h);
        }
        if (d != null) {
            d.addTextChangedListener(i);
        }

        // Request focus and show keyboard if needed
        b(c);
        // Runs after b(c), so when both inputs exist the Bajaj field ends up holding focus.
        b(d);

        // Only the standard card input forwards focus changes; the Bajaj field has no focus
        // listener.
        if (c != null) {
            c.setOnFocusChangeListener(this);
        }
    }

    /**
     * Notify ViewModel when focus changes.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        a.y(hasFocus);
    }
}
