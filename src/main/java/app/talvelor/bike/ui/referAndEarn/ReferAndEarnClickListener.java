/*
 * Handles two clicks on the refer-and-earn activity, and the type field picks which. Type 0 sends
 * a back press through the activity's back-pressed dispatcher. Any other type opens the terms
 * agreement dialog. That dialog is created once and cached in the activity's agreementDialog
 * field, then given a fresh URL and title on every click before it is shown.
 */
package app.talvelor.bike.ui.referAndEarn;

import android.view.View;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.ui.onboarding.YuluAgreementDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ReferAndEarnClickListener implements View.OnClickListener {
    public final int type;
    public final ReferAndEarnActivity activity;

    public ReferAndEarnClickListener(ReferAndEarnActivity referAndEarnActivity, int i2) {
        this.type = i2;
        this.activity = referAndEarnActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = this.type;
        ReferAndEarnActivity referAndEarnActivity = this.activity;
        switch (i2) {
            case 0:
                referAndEarnActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // Lazy creation: the first click builds and styles the dialog, and later clicks
                // reuse the same instance held by the activity.
                if (referAndEarnActivity.agreementDialog == null) {
                    YuluAgreementDialog yuluAgreementDialog = new YuluAgreementDialog();
                    referAndEarnActivity.agreementDialog = yuluAgreementDialog;
                    yuluAgreementDialog.setStyle(0, R.style.dialog_fragment_theme_white);
                }
                YuluAgreementDialog yuluAgreementDialog2 = referAndEarnActivity.agreementDialog;
                if (yuluAgreementDialog2 != null) {
                    // The terms URL is read from Firebase Remote Config under
                    // REFER_AND_EARN_TNC_URL on each click, so a newly fetched value applies the
                    // next time the dialog opens.
                    String g2 = ((FirebaseRemoteConfig) referAndEarnActivity.remoteConfig.getValue()).getString("REFER_AND_EARN_TNC_URL");
                    String title = referAndEarnActivity.getString(R.string.terms_and_conditions);
                    yuluAgreementDialog2.setAgreementUrl(g2);
                    yuluAgreementDialog2.setAgreementTitle(title);
                }
                BaseDialog baseDialog = referAndEarnActivity.agreementDialog;
                if (baseDialog != null) {
                    // The dialog is shown on the activity's fragment manager under the tag
                    // "YuluAgreementDialog".
                    baseDialog.show(referAndEarnActivity.getSupportFragmentManager(), "YuluAgreementDialog");
                    return;
                }
                return;
        }
    }
}
