package app.talvelor.bike.ui.wallet.fragments;

import android.view.View;
import android.widget.RadioButton;

import java.util.HashMap;

import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.ltrFeedBack.LTRFeedbackFragment;
import app.talvelor.bike.ui.ltrFeedBack.LTRFeedbackFragmentSubmitCustomerLtrFeedbackClosure;

/**
 * Click listener shared by several screens, switching on the case its caller gives:
 * 0-2 the LTR feedback form (submit, skip, the company name field).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickDispatcher(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Sends the company name and the delivery partner chosen; the callback closes the
                // form once the server took it.
                LTRFeedbackFragment fragment = (LTRFeedbackFragment) target;
                HashMap<String, Object> body = new HashMap<>();
                body.put("company_name", String.valueOf(fragment.companyNameInput.getText()).trim());
                RadioButton partner = fragment.deliveryPartnerGroup.findViewById(fragment.deliveryPartnerGroup.getCheckedRadioButtonId());
                if (partner != null) {
                    body.put("delivery_partner", partner.getText().toString());
                }
                fragment.showProgress(false);
                RestClient.getInstance().getApi().postLtrCustomerFeedback(body)
                        .enqueue(new LTRFeedbackFragmentSubmitCustomerLtrFeedbackClosure(fragment));
                return;
            }
            case 1: {
                LTRFeedbackFragment fragment = (LTRFeedbackFragment) target;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                }
                return;
            }
            case 2: {
                LTRFeedbackFragment fragment = (LTRFeedbackFragment) target;
                fragment.companyNameInput.requestFocus();
                return;
            }
            // Cases 15 and 16 (edit icon of the PayU verification sheet, close icon of the PayU
            // bank-down sheet) serve com/payu/ui/view/customViews, which is left out of the build.
            default:
        }
    }
}
