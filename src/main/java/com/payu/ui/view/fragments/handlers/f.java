package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.payu.ui.R;

import kotlin.text.StringsKt;

/**
 * @suppress
 * Controller for EMI tenure selection UI and interactions.
 */
public final class f implements View.OnClickListener, View.OnFocusChangeListener {

    public TextView g, b, i, f, d, j;
    public RelativeLayout e, c;
    public com.payu.ui.viewmodel.f h;
    public final FragmentActivity a;

    public f(FragmentActivity activity) {
        this.a = activity;
    }

    /**
     * Dims the tenure views when disabled; otherwise restores them
     * and greys out the installment placeholder text.
     */
    public final void a(boolean disabled) {
        // Disabling hides d; enabling never shows it again.
        if (disabled) {
            if (g != null) g.setAlpha(0.5f);
            if (e != null) e.setAlpha(0.5f);
            if (f != null) f.setAlpha(0.5f);
            if (e != null) e.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext);
            if (d != null) d.setVisibility(View.GONE);
        } else {
            if (g != null) g.setAlpha(1.0f);
            if (e != null) e.setAlpha(1.0f);
            if (f != null) f.setAlpha(1.0f);

            // Guards against reading resources from a finishing or destroyed activity.
            if (!a.isFinishing() &&
                    !a.isDestroyed() &&
                    f != null &&
                    f.getText() != null &&
                    StringsKt.k(f.getText(),
                            a.getString(R.string.payu_select_installment),
                            false)) {

                // Set placeholder color for installment selection
                f.setTextColor(
                        ContextCompat.getColor(a, R.color.color_8f9dbd)
                );
            }
        }
    }

    /**
     * Handles click event — opens the tenure selection UI.
     */
    @Override
    public final void onClick(View v) {
        if (e != null) {
            e.requestFocus();
        }
        if (h != null) {
            // The layout id is published before h.b() so the sheet to open is known when it runs.
            h.J0.setValue(R.layout.layout_emi_tenure);
        }
        if (h != null) {
            h.b();
        }
    }

    /**
     * Tracks focus change — updates ViewModel with current focus state.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (h != null) {
            h.E0.setValue(hasFocus);
        }
    }
}
