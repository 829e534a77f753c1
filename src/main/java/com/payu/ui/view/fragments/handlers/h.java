package com.payu.ui.view.fragments.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.CardScheme;
import com.payu.base.models.EMIOption;
import com.payu.base.models.ImageParam;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;

// Observer that updates the card number field's views from view model state.
public final class h implements Observer {

    public final int a; // Type indicator to choose action
    public final a b;   // Handler that owns the views

    public h(a handler, int kind) {
        this.a = kind;
        this.b = handler;
    }

    @Override
    public final void onChanged(Object payload) {
        // Switch based on what kind of field is being updated
        switch (a) {

            case 0:
                // Update the card number label text
                String label = (String) payload;
                if (b.b != null) {
                    b.b.setText(label);
                }
                break;

            case 1:
                // Load the issuer image when a card scheme is known, otherwise show the placeholder
                CardScheme scheme = (CardScheme) payload;
                // Null scheme means no known card type, so the placeholder is shown instead of
                // fetching.
                if (scheme != null) {
                    // Uses the option stored by the default case; if none was stored yet, b.k is
                    // null here.
                    ImageParam param = new ImageParam(
                            b.k,
                            true,
                            R.drawable.payu_cards_placeholder,
                            null
                    );

                    BaseApiLayer layer = SdkUiInitializer.INSTANCE.getApiLayer();
                    if (layer != null) {
                        // The result arrives later through a$a, which sets the issuer icon.
                        layer.getImageForPaymentOption(param, new a$a(b));
                    }

                } else if (b.f != null) {
                    // Fallback to placeholder
                    b.f.setImageResource(R.drawable.payu_cards_placeholder);
                }
                break;

            case 2:
                // Adjust field behavior and visual appearance when disabled
                Boolean isDisabled = (Boolean) payload;

                // Toggle input interaction
                if (b.c != null) {
                    b.c.setEnabled(!isDisabled);
                }

                // Disable/enable icon interactions
                if (b.j != null) {
                    b.j.setEnabled(!isDisabled);
                }

                float alpha = isDisabled ? 0.5f : 1.0f;

                // Style background to indicate disabled state
                if (isDisabled && b.e != null) {
                    b.e.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext);
                }

                // Hide offer if disabled and clear text
                if (isDisabled && b.g != null) {
                    b.g.setVisibility(View.GONE);
                }

                // Disabling also clears any typed number.
                if (isDisabled && b.c != null) {
                    b.c.setText(null);
                }

                // Apply fading effect to indicate inactive fields
                if (b.c != null) {
                    b.c.setAlpha(alpha);
                }
                if (b.f != null) {
                    b.f.setAlpha(alpha);
                }
                if (b.b != null) {
                    b.b.setAlpha(alpha);
                }
                if (b.j != null) {
                    b.j.setAlpha(alpha);
                }
                break;

            case 3:
                // Reset the card number container background
                Boolean success = (Boolean) payload;
                // Only true resets the background; false leaves it unchanged.
                if (success && b.e != null) {
                    b.e.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext);
                }
                break;

            default:
                // Store the EMI option used for image loading
                b.k = (EMIOption) payload;
                break;
        }
    }
}
