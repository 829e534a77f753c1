/*
 * One radio-group listener shared by three screens, with the type code choosing which one the
 * stored target belongs to. With 0 the target is an LTRFeedbackFragment, and a change only
 * re-checks its submit button. With 1 the target is a UserCancellationFeedbackBottomSheet$Builder:
 * the chosen id toggles a view and a text field and picks a string from a list. Any other code
 * treats the target as a g: it records the chosen id and label, recomputes H0, shows the label and
 * sets x0.
 */
package app.talvelor.bike.ui.ltrFeedBack;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils;

import com.payu.base.models.PayUBeneficiaryAccountType;
import com.payu.commonui.view.customViews.UserCancellationFeedbackBottomSheet$Builder;
import com.payu.ui.view.fragments.g;

import kotlin.text.StringsKt;

public final class CheckedChangeDispatcher implements RadioGroup.OnCheckedChangeListener {
    public final int type;

    /**
     * Its runtime type must match the type code. Otherwise the cast in onCheckedChanged throws
     * ClassCastException.
     */
    public final Object target;

    public CheckedChangeDispatcher(Object o, int type) {
        this.type = type;
        this.target = o;
    }

    /**
     * <p>Called when the checked radio button has changed. When the
     * selection is cleared, checkedId is {@code -1}.</p>
     *
     * @param group     the group in which the checked radio button has changed
     * @param checkedId the unique identifier of the newly checked radio button
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                g netBankingDetailsFragment = (g) this.target;
                netBankingDetailsFragment.Z2 = checkedId;
                // findViewById returns null for an unknown id and for -1, the id passed when the
                // selection is cleared. In those cases Y2 becomes null.
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                CharSequence buttonText;
                netBankingDetailsFragment.Y2 = radioButton != null && (buttonText = radioButton.getText()) != null ? buttonText.toString() : null;
                com.payu.ui.viewmodel.g netBankingViewModel = netBankingDetailsFragment.C2;
                if (netBankingViewModel != null) {
                    String str = netBankingDetailsFragment.Y2;
                    // H0 is false without calling StringsKt.s when Y2 is null, empty (for example
                    // ""), or has zero SharedUtils.contentLength. Otherwise it is true if
                    // StringsKt.s matches Y2 against the SAVINGS or the CURRENT type name.
                    netBankingViewModel.H0 = (str == null || str.length() == 0 || SharedUtils.contentLength(str) == 0) ? false : (StringsKt.s(str, PayUBeneficiaryAccountType.SAVINGS.getTypeName(), true) || StringsKt.s(str, PayUBeneficiaryAccountType.CURRENT.getTypeName(), true));
                }
                TextView textView = netBankingDetailsFragment.b2;
                if (textView != null) {
                    // A null Y2 shows as empty text.
                    textView.setText(netBankingDetailsFragment.Y2);
                }
                com.payu.ui.viewmodel.g netBankingViewModel2 = netBankingDetailsFragment.C2;
                if (netBankingViewModel2 != null) {
                    // x0 is set last, after Z2, Y2, H0 and b2 have all been updated.
                    netBankingViewModel2.x0.setValue(Boolean.TRUE);
                    return;
                }
                return;
            }
            UserCancellationFeedbackBottomSheet$Builder userCancellationFeedbackBottomSheet$Builder = (UserCancellationFeedbackBottomSheet$Builder) this.target;
            // Choosing the id held in j dims b to half opacity, disables it, sets k to true and
            // makes f VISIBLE (0). Any other id restores b and hides f as GONE (8).
            if (checkedId == userCancellationFeedbackBottomSheet$Builder.j) {
                View view = userCancellationFeedbackBottomSheet$Builder.b;
                if (view != null) {
                    view.setAlpha(0.5f);
                    view.setEnabled(false);
                }
                userCancellationFeedbackBottomSheet$Builder.k = true;
                EditText editText = userCancellationFeedbackBottomSheet$Builder.f;
                editText.setVisibility(0);
            } else {
                View view = userCancellationFeedbackBottomSheet$Builder.b;
                if (view != null) {
                    view.setAlpha(1.0f);
                    view.setEnabled(true);
                }
                EditText editText2 = userCancellationFeedbackBottomSheet$Builder.f;
                editText2.setVisibility(8);
            }
            // Treats checkedId as a 1-based position in list g; for example, id 3 selects
            // g.get(2). An id of 0 or less, including -1 on clear, or one past the list's size,
            // throws IndexOutOfBoundsException.
            userCancellationFeedbackBottomSheet$Builder.h = (String) userCancellationFeedbackBottomSheet$Builder.g.get(checkedId - 1);
            return;
        }
        LTRFeedbackFragment lTRFeedbackFragment = (LTRFeedbackFragment) this.target;
        // This has the same effect as the lambda the fragment sets on its own radio group.
        lTRFeedbackFragment.updateSubmitState();
    }
}
