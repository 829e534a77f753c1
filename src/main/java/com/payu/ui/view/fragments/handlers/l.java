package com.payu.ui.view.fragments.handlers;

import androidx.lifecycle.Observer;

import com.payu.ui.R;
import com.payu.ui.model.utils.ViewUtils;

// Observer for state changes of the expiry and CVV fields.
// It updates enabled state, opacity, and focus.
public final class l implements Observer {

    public final int a; // Identifies what type of field/action this observer handles
    public final b b;   // Reference to handler to access views

    public l(b helper, int kind) {
        this.a = kind;
        this.b = helper;
    }

    @Override
    public final void onChanged(Object payload) {
        // Based on kind, we determine what specific behavior to apply
        switch (a) {

            case 0:
                // Enables or disables CVV/Expiry input and adjusts visual state
                Boolean isDisabled = (Boolean) payload;

                // Enable/disable EditText
                if (b.c != null) {
                    b.c.setEnabled(!isDisabled);
                }
                if (b.b != null) {
                    b.b.setEnabled(!isDisabled);
                }

                // When disabled, apply visual dimming and background
                if (isDisabled) {
                    if (b.f != null) {
                        b.f.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext);
                    }
                    if (b.g != null) {
                        b.g.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext);
                    }
                    if (b.c != null) {
                        b.c.setAlpha(0.5f);
                    }
                    if (b.b != null) {
                        b.b.setAlpha(0.5f);
                    }
                    if (b.j != null) {
                        b.j.setAlpha(0.5f);
                    }
                    if (b.k != null) {
                        b.k.setAlpha(0.5f);
                    }
                } else {
                    // Reset opacity for active state
                    if (b.c != null) {
                        b.c.setAlpha(1.0f);
                    }
                    if (b.b != null) {
                        b.b.setAlpha(1.0f);
                    }
                    if (b.j != null) {
                        b.j.setAlpha(1.0f);
                    }
                    if (b.k != null) {
                        b.k.setAlpha(1.0f);
                    }
                }
                break;

            case 1:
                // Move focus to the CVV field
                Boolean shouldFocusCvv = (Boolean) payload;
                if (shouldFocusCvv && b.c != null) {
                    b.c.requestFocus();
                }
                break;

            case 2:
                // Hide the keyboard and clear focus from the CVV field
                Boolean cvvDone = (Boolean) payload;
                // The keyboard is hidden before focus is cleared from the CVV field.
                if (cvvDone) {
                    if (b.c != null) {
                        ViewUtils.INSTANCE.hideSoftKeyboard(b.c);
                    }
                    if (b.c != null) {
                        b.c.clearFocus();
                    }
                }
                break;

            default:
                // Move focus to the expiry field
                Boolean requestFocus = (Boolean) payload;
                // Any kind other than 0 to 2 is treated as a request to focus the expiry field.
                if (requestFocus && b.b != null) {
                    b.b.requestFocus();
                }
                break;
        }
    }
}
