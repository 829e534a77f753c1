/*
 * A link span in the agreement text that logs a click event and opens the agreement dialog with
 * the user-agreement URL read from remote config.
 */
package app.talvelor.bike.ui.userKyc;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.ui.onboarding.YuluAgreementDialog;

class UploadIDCardFragmentClosure5 extends ClickableSpan {
    public final UploadIDCardFragment fragment;

    public UploadIDCardFragmentClosure5(UploadIDCardFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        this.fragment.logEventName("KYC-VERIFY_TC_CTA-BTN");
        // The dialog is created and styled once, then kept in the fragment's agreementDialog
        // field, which the privacy-policy span also reuses. For that reason url and title are set
        // again on every click.
        if(this.fragment.agreementDialog == null) {
            this.fragment.agreementDialog = new YuluAgreementDialog();
            this.fragment.agreementDialog.setStyle(0, R.style.dialog_fragment_theme_white);
        }

        YuluAgreementDialog dialog = this.fragment.agreementDialog;
        String url = YuluConsumerApplication.getInstance().remoteConfig.getString("USER_AGREEMENT_URL");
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
