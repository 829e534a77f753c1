/*
 * Maps many observed value streams onto the views of an EmiTenureHandler, and the kind given at
 * construction chooses the branch that onChanged runs. Boolean kinds toggle enabled state or
 * visibility, and String kinds write text into the installment, hint or tenure-hint views. Kind 0
 * and the default branch run the same code: true disables the installment text, title and tenure
 * layout, then passes the flag to applySelectionState. Each view is null-checked separately, so
 * one unbound view does not stop updates to the others.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class FormStateObserver implements Observer {
    /**
     * Kinds 0 to 9 each have their own case, and any other value takes the default branch, which
     * repeats kind 0. The object posted must have the type that branch casts to (Boolean, String
     * or ArrayList), or the cast throws ClassCastException.
     */
    public final int kind;
    public final EmiTenureHandler target;

    public FormStateObserver(EmiTenureHandler emiTenureHandler, int i) {
        this.kind = i;
        this.target = emiTenureHandler;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                TextView textView = this.target.installmentText;
                if (textView != null) {
                    textView.setEnabled(!bool.booleanValue());
                }
                TextView textView2 = this.target.titleLabel;
                if (textView2 != null) {
                    textView2.setEnabled(!bool.booleanValue());
                }
                View view = this.target.tenureLayout;
                if (view != null) {
                    view.setEnabled(!bool.booleanValue());
                }
                // This runs after the three views are toggled and uses the same flag, so the
                // handler's own selection styling follows the enabled state.
                this.target.applySelectionState(bool.booleanValue());
                return;
            case 1:
                // True shows the error label (0 is View.VISIBLE), and false removes it from the
                // layout (8 is View.GONE).
                if (((Boolean) obj).booleanValue()) {
                    View view2 = this.target.errorLabel;
                    if (view2 != null) {
                        view2.setVisibility(0);
                        return;
                    }
                    return;
                }
                View view3 = this.target.errorLabel;
                if (view3 != null) {
                    view3.setVisibility(8);
                    return;
                }
                return;
            case 2:
                String str2 = (String) obj;
                // A null hint hides the hint label rather than setting empty text. A non-null
                // value is written first and then made visible, so the label never appears showing
                // stale text.
                if (str2 != null) {
                    TextView textView3 = this.target.hintLabel;
                    if (textView3 != null) {
                        textView3.setText(str2);
                    }
                    View view4 = this.target.hintLabel;
                    if (view4 != null) {
                        view4.setVisibility(0);
                        return;
                    }
                    return;
                }
                View view5 = this.target.hintLabel;
                if (view5 != null) {
                    view5.setVisibility(8);
                    return;
                }
                return;
            case 3:
                String str3 = (String) obj;
                // Unlike kind 2, null is not treated as a signal to hide. The value goes straight
                // to setText, and the view's visibility is left as it is.
                TextView textView4 = this.target.tenureHintView;
                if (textView4 != null) {
                    textView4.setText(str3);
                    return;
                }
                return;
            case 4:
                String str4 = (String) obj;
                TextView textView5 = this.target.installmentText;
                if (textView5 != null) {
                    textView5.setText(str4);
                    return;
                }
                return;
            case 5:
                String str = (String) obj;
                return;
            case 6:
                ArrayList list = (ArrayList) obj;
                // Any posted list, whatever it holds, only resets the handler's selection state by
                // calling applySelectionState(false).
                this.target.applySelectionState(false);
                return;
            case 7:
                // This controls the visibility of tenureHintView, the same view whose text kinds 3
                // and 9 set. Text and visibility therefore come from separate streams.
                if (((Boolean) obj).booleanValue()) {
                    View view6 = this.target.tenureHintView;
                    if (view6 != null) {
                        view6.setVisibility(0);
                        return;
                    }
                    return;
                }
                View view7 = this.target.tenureHintView;
                if (view7 != null) {
                    view7.setVisibility(8);
                    return;
                }
                return;
            case 8:
                String str5 = (String) obj;
                // Kinds 4 and 8 both write installmentText, so whichever observed source posts
                // last decides the text shown.
                TextView textView6 = this.target.installmentText;
                if (textView6 != null) {
                    textView6.setText(str5);
                    return;
                }
                return;
            case 9:
                String str6 = (String) obj;
                TextView textView7 = this.target.tenureHintView;
                if (textView7 != null) {
                    textView7.setText(str6);
                    return;
                }
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                TextView textView8 = this.target.installmentText;
                if (textView8 != null) {
                    textView8.setEnabled(!bool2.booleanValue());
                }
                TextView textView9 = this.target.titleLabel;
                if (textView9 != null) {
                    textView9.setEnabled(!bool2.booleanValue());
                }
                View view8 = this.target.tenureLayout;
                if (view8 != null) {
                    view8.setEnabled(!bool2.booleanValue());
                }
                this.target.applySelectionState(bool2.booleanValue());
                return;
        }
    }
}
