/*
 * Runs one of two focus-change reactions, chosen by an action code, and target holds the object
 * that reaction needs, so its type must match the code. With code 0, target is a
 * RateRideBSFragment, and gaining focus logs a feedback-form event built from that fragment. With
 * code 1, target is an array of EditText fields handled as one group, and the soft keyboard is
 * hidden only once none of them holds focus.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.talvelor.bike.util.KotlinUtility;


public final class BottomSheetFocusListener implements View.OnFocusChangeListener {
    // Selects which focus handler runs; target is cast according to it.
    public final int action;
    public final Object target;

    public BottomSheetFocusListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        Object target = this.target;
        switch (this.action) {
            case 0:
                RateRideBSFragment this$0 = (RateRideBSFragment) target;
                RateRideBSFragment.Companion.getClass();
                // Only gaining focus is logged; losing focus does nothing.
                if (hasFocus) {
                    KotlinUtility kotlinUtility = KotlinUtility.INSTANCE;
                    RateRideBSFragmentInitEventParamsClosure3x1 eventParams = new RateRideBSFragmentInitEventParamsClosure3x1(this$0);
                    kotlinUtility.getClass();
                    this$0.logEventWithJson("ER_FEEDBACK_FORM", KotlinUtility.buildJsonObject(eventParams));
                    return;
                }
                return;
            case 1:
                // A target of the wrong type for the code throws ClassCastException at this cast.
                EditText[] editTexts = (EditText[]) target;
                // If any field in the group still has focus, the handler returns early, so moving
                // between fields keeps the keyboard open; an empty array hides it at once.
                for (EditText editText : editTexts) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                // Focus has left the group: the keyboard is closed.
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
                return;
            // The payment SDK's card form shared this holder; its case is the SDK's and stays out.
            default:
                return;
        }
    }
}
