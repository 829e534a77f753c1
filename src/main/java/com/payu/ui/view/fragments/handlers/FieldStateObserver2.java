/*
 * Pushes observed values into the views held by a PanNumberHandler, and the int given to the
 * constructor picks which of two behaviours onChanged runs. Kind 0 expects a Boolean, where true
 * disables and dims the input and label and false restores them. Any other kind expects a String
 * or null and drives the error TextView.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.R;

public final class FieldStateObserver2 implements Observer {
    /**
     * Only 0 selects the Boolean branch, and every other value falls to the error-text branch. The
     * type posted to this observer must match the kind, or the cast throws ClassCastException.
     */
    public final int kind;
    public final PanNumberHandler target;

    public FieldStateObserver2(PanNumberHandler panNumberHandler, int i) {
        this.kind = i;
        this.target = panNumberHandler;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                View view = this.target.panInput;
                // Each view is null-checked on its own, so a view the handler has not bound is
                // skipped without stopping the rest.
                if (view != null) {
                    view.setEnabled(!bool.booleanValue());
                }
                // The rounded-corner background is set only when locking. Unlocking puts opacity
                // back to 1.0 but does not touch the background.
                if (bool.booleanValue()) {
                    View view2 = this.target.panLayout;
                    if (view2 != null) {
                        view2.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext);
                    }
                    View view3 = this.target.panInput;
                    if (view3 != null) {
                        view3.setAlpha(0.5f);
                    }
                    View view4 = this.target.panLabel;
                    if (view4 != null) {
                        view4.setAlpha(0.5f);
                        return;
                    }
                    return;
                }
                View view5 = this.target.panInput;
                if (view5 != null) {
                    view5.setAlpha(1.0f);
                }
                View view6 = this.target.panLabel;
                if (view6 != null) {
                    view6.setAlpha(1.0f);
                    return;
                }
                return;
            default:
                String str = (String) obj;
                // Null means there is no error, so the view is set to visibility 8 (View.GONE) and
                // takes no layout space. Any non-null string, even an empty one, makes it visible
                // (0 is View.VISIBLE) and becomes its text.
                if (str == null) {
                    View view7 = this.target.panError;
                    if (view7 != null) {
                        view7.setVisibility(8);
                        return;
                    }
                    return;
                }
                View view8 = this.target.panError;
                if (view8 != null) {
                    view8.setVisibility(0);
                }
                TextView textView = this.target.panError;
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
        }
    }
}
