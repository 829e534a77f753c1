package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets;

import android.view.View;
import android.widget.EditText;

import app.talvelor.bike.util.KotlinUtility;

import com.google.android.material.internal.ViewUtils;

/**
 * Focus listener whose target type depends on action. 0 expects a RateRideBSFragment, 1 an
 * EditText array, and any other value a com.payu.ui.view.fragments.d.
 */
public final class BottomSheetFocusListener implements View.OnFocusChangeListener {
    // Selects which focus handler runs; target is cast according to it.
    public final int action;
    public final Object target;

    public BottomSheetFocusListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                RateRideBSFragment this$0 = (RateRideBSFragment) obj;
                RateRideBSFragment.Companion.getClass();
                // Only gaining focus logs the feedback-form event; losing focus does nothing.
                if (z) {
                    KotlinUtility kotlinUtility = KotlinUtility.INSTANCE;
                    RateRideBSFragmentInitEventParamsClosure3x1 eventParams = new RateRideBSFragmentInitEventParamsClosure3x1(this$0);
                    kotlinUtility.getClass();
                    this$0.logEventWithJson("ER_FEEDBACK_FORM", KotlinUtility.buildJsonObject(eventParams));
                    return;
                }
                return;
            case 1:
                EditText[] editTexts = (EditText[]) obj;
                // The call below is skipped while any field in the group still has focus, so it
                // only runs once focus has left the whole group.
                for (EditText editText : editTexts) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                ViewUtils.g(view, false);
                return;
            default:
                com.payu.ui.view.fragments.d this$02 = (com.payu.ui.view.fragments.d) obj;
                // Gaining focus changes nothing; all work here happens on focus loss.
                if (z) {
                    int i3 = com.payu.ui.view.fragments.d.u3;
                    return;
                }
                com.payu.ui.viewmodel.c viewModel = this$02.W2;
                if (viewModel != null) {
                    EditText editText2 = this$02.Y2;
                    // Non-empty text sets a single flag; empty or absent text sets four others
                    // instead, including the value -2.
                    if (String.valueOf(editText2 != null ? editText2.getText() : null).length() > 0) {
                        viewModel.q0.setValue(Boolean.TRUE);
                        return;
                    }
                    viewModel.r0.setValue(Boolean.TRUE);
                    viewModel.v0.setValue(-2);
                    viewModel.p0.setValue(Boolean.TRUE);
                    viewModel.z0.setValue(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
