/*
 * A text watcher that re-checks the feedback fragment's submit button after each edit. The
 * before-change and on-change callbacks do nothing, so the check runs once per change, once the
 * Editable holds the new text.
 */
package app.talvelor.bike.ui.ltrFeedBack;

import android.text.Editable;
import android.text.TextWatcher;

public final class LTRFeedbackFragment$onClickedView$$inlined$doAfterTextChanged$1 implements TextWatcher {
    public LTRFeedbackFragment$onClickedView$$inlined$doAfterTextChanged$1(LTRFeedbackFragment ltrFeedbackFragment) {
        this.fragment = ltrFeedbackFragment;
    }

    public final LTRFeedbackFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {

        this.fragment.updateSubmitState();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }
}
