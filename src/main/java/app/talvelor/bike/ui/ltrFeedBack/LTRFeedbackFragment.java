/*
 * A feedback screen asking for a company name. initViews logs a screen event, finds the submit
 * button, radio group, name input and skip text, then wires their listeners. Text edits and radio
 * changes both call updateSubmitState. Clicks go to ClickDispatcher with code 0 for submit, 1 for
 * skip and 2 for the input.
 */
package app.talvelor.bike.ui.ltrFeedBack;

import app.talvelor.bike.ui.wallet.fragments.ClickDispatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;

import kotlin.text.StringsKt;

public final class LTRFeedbackFragment extends BaseFragment {

    public AppCompatButton submitButton;
    public RadioGroup deliveryPartnerGroup;
    public AppCompatEditText companyNameInput;
    public AppCompatTextView skipText;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_ltr_feed_back;
    }

    @Override
    public final void initViews(View view) {
        logEventSafe("RTL-COMPANY-NAME-DIALOG");
        // The view fields are assigned here. updateSubmitState dereferences submitButton and
        // companyNameInput, so it must not run before initViews.
        submitButton = view.findViewById(R.id.btn_submit_fragment_ltr_feed_back);
        deliveryPartnerGroup = view.findViewById(R.id.rg_delivery_partner_fragment_ltr_feed_back);
        companyNameInput = view.findViewById(R.id.et_delivery_partner_company_fragment_ltr_feed_back);
        skipText = view.findViewById(R.id.tv_skip_fragment_ltr_feed_back);

        submitButton.setOnClickListener(new ClickDispatcher(this, 0));

        companyNameInput.addTextChangedListener(new LTRFeedbackFragment$onClickedView$$inlined$doAfterTextChanged$1(this));
        // The radio choice itself is never read by updateSubmitState; a change only re-runs the
        // length check.
        deliveryPartnerGroup.setOnCheckedChangeListener((group, checkedId) -> updateSubmitState());
        if (skipText != null) {
            skipText.setOnClickListener(new ClickDispatcher(this, 1));
        }
        if (companyNameInput != null) {
            companyNameInput.setOnClickListener(new ClickDispatcher(this, 2));
        }
    }

    // Only ever enables the button; once enabled it stays enabled.
    public final void updateSubmitState() {
        if (!submitButton.isEnabled()) {
            // Trims leading and trailing whitespace first. For example, "  ab c " trims to "ab c",
            // length 4, which enables the button, while " abc " trims to length 3 and leaves it
            // disabled.
            CharSequence textSequence = StringsKt.trim(companyNameInput.getText());
            submitButton.setEnabled(textSequence.length() >= 4);
        }
    }
}
