/*
 * A link span that logs a click event and opens the shared agreement dialog, pointed at the
 * privacy-policy URL read from remote config.
 */
package app.talvelor.bike.ui.userKyc;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.ui.onboarding.YuluAgreementDialog;

class UploadIDCardFragmentClosure6 extends ClickableSpan {
    public final UploadIDCardFragment fragment;

    public UploadIDCardFragmentClosure6(UploadIDCardFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        this.fragment.logEventName("KYC-VERIFY_PRIVACY-POLICY_CTA-BTN");
        // Reuses the dialog that the user-agreement span may already have created, and whichever
        // span is tapped overwrites the dialog's url and title before showing it.
        if(this.fragment.agreementDialog == null) {
            this.fragment.agreementDialog = new YuluAgreementDialog();
            this.fragment.agreementDialog.setStyle(0, R.style.dialog_fragment_theme_white);
        }

        YuluAgreementDialog dialog = this.fragment.agreementDialog;
        String url = YuluConsumerApplication.getInstance().remoteConfig.getString("PRIVACY_POLICY_URL");
        String title = this.fragment.getString(R.string.terms_and_conditions);
        dialog.url = url;
        dialog.title = title;
        this.fragment.agreementDialog.show(this.fragment.getChildFragmentManager(), YuluAgreementDialog.class.getName());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
