/*
 * Handles three buttons on the saver-pack screen, picked by the action code given at construction:
 * back, terms and conditions, and viewing purchased packs. Each path reads state from the host
 * fragment, and the terms path stores its dialog on that fragment so later clicks reuse it.
 */
package app.talvelor.bike.ui.rewardPoints.fragments;

import androidx.fragment.app.DialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.Intent;
import android.view.View;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.FragmentConstants;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.ui.dashboard.ActionsActivity;
import app.talvelor.bike.ui.dialog.TermsAndConditionDialog;
import app.talvelor.bike.ui.rewardPoints.YuluVoltsActivity;
import app.talvelor.bike.ui.rewardPoints.listners.YuluVoltCallBackInterface;

public final class SaverPackClickListener implements View.OnClickListener {
    public final int action;
    public final SaverPackFragment fragment;

    public SaverPackClickListener(SaverPackFragment saverPackFragment, int action) {
        this.action = action;
        this.fragment = saverPackFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SaverPackFragment host = this.fragment;
        switch (i) {
            case 0:
                // Logs the analytics event first, then hands back navigation to the hosting
                // activity. The cast expects the callback to be a YuluVoltsActivity and throws
                // ClassCastException otherwise.
                host.logEventName("YC-REDM_BACK_CTA-BTN");
                YuluVoltCallBackInterface yuluVoltCallBackInterface = host.yuluVoltCallBack;
                ((YuluVoltsActivity) yuluVoltCallBackInterface).onBackPressed();
                return;
            case 1:
                BaseDialog baseDialog = host.termsDialog;
                // The dialog is built only on the first click, from the agreement URL in remote
                // config, and cached on the host; later clicks show the same instance. Only this
                // creation path is inside the try, so a failure here is recorded rather than
                // crashing.
                if (baseDialog == null) {
                    try {
                        host.termsDialog = new TermsAndConditionDialog(YuluConsumerApplication.getInstance().remoteConfig.getString("USER_AGREEMENT_URL"));
                        host.termsDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                        host.termsDialog.show(host.getChildFragmentManager(), "Term and Conditions");
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    baseDialog.show(host.getChildFragmentManager(), "Term and Conditions");
                }
                return;
            // Any action other than 0 or 1 lands here and opens ActionsActivity with OPEN_FRAG
            // naming the purchased-packs details fragment.
            default:
                host.logEventName("YC-HS_VIEW-PURCHASED-PACKS_CTA-BTN");
                host.startActivity(new Intent(host.getActivity(), ActionsActivity.class).putExtra("OPEN_FRAG", FragmentConstants.yuluMoneyDetailsFragmentName));
                return;
        }
    }
}
