/*
 * Handles taps on the rewards intro screen, picked by the action code: get started, banner, back,
 * FAQ, and terms and conditions. Getting started clears the stored flag that shows the intro. It
 * then shows the main rewards fragment, reusing the instance already registered under its
 * class-name tag when one exists. The FAQ and terms paths act only once the host's introResponse
 * has loaded. The terms path keeps its dialog on the host fragment so it can be reused.
 */
package app.talvelor.bike.ui.rewardPoints.fragments;

import androidx.fragment.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.talvelor.bike.R;
import app.talvelor.bike.ui.helpAndSupport.HelpAndSupportActivity;
import app.talvelor.bike.ui.onboarding.YuluAgreementDialog;
import app.talvelor.bike.ui.rewardPoints.YuluVoltsActivity;
import app.talvelor.bike.ui.rewardPoints.listners.YuluVoltCallBackInterface;
import app.talvelor.bike.ui.rewardPoints.models.LoyaltyPointsIntroResponse;
import app.talvelor.bike.util.LocalStorage;

public final class YuluVoltIntroClickListener implements View.OnClickListener {
    public final int action;
    public final YuluVoltIntroFragment fragment;

    public YuluVoltIntroClickListener(YuluVoltIntroFragment yuluVoltIntroFragment, int action) {
        this.action = action;
        this.fragment = yuluVoltIntroFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        YuluVoltIntroFragment host = this.fragment;
        switch (i) {
            case 0:
                host.logEventName("YC-INTRO_GET-STARTED_CTA-BTN");
                YuluVoltCallBackInterface yuluVoltCallBackInterface = host.yuluVoltCallBack;
                // The callback has to be a YuluVoltsActivity; its localStorage supplies the device
                // preferences that hold the intro flag.
                YuluVoltsActivity yuluVoltsActivity = (YuluVoltsActivity) yuluVoltCallBackInterface;
                LocalStorage localStorage = yuluVoltsActivity.localStorage;
                SharedPreferences.Editor edit = localStorage.devicePrefs.edit();
                edit.putBoolean("REWARDS_POINT_INTRO_IS_VISIBLE", false);
                // apply() writes the false flag asynchronously, so the navigation below does not
                // wait on disk.
                edit.apply();
                Fragment existingFragment = yuluVoltsActivity.getSupportFragmentManager().findFragmentByTag(YuluVoltFragment.class.getName());
                boolean fragmentExists = existingFragment != null;
                // Looking the fragment up by the same tag used when adding it avoids creating a
                // second main screen. Both paths pass false to addFragment, whereas the home
                // screen's own buttons pass true.
                if (fragmentExists) {
                    yuluVoltsActivity.addFragment(existingFragment, YuluVoltFragment.class.getName(), false);
                }
                if (!fragmentExists) {
                    YuluVoltFragment.Companion.getClass();
                    yuluVoltsActivity.addFragment(new YuluVoltFragment(), YuluVoltFragment.class.getName(), false);
                    return;
                }
                return;
            case 1:
                host.logEventName("YC-INTRO_BANNER_IMAGE");
                return;
            case 2:
                YuluVoltCallBackInterface yuluVoltCallBackInterface3 = host.yuluVoltCallBack;
                YuluVoltsActivity yuluVoltsActivity2 = (YuluVoltsActivity) yuluVoltCallBackInterface3;
                // If the main rewards fragment is already in the manager, back returns toward it;
                // otherwise the intro is the only screen and the whole activity is finished. The
                // event is logged after either navigation.
                if (yuluVoltsActivity2.getSupportFragmentManager().findFragmentByTag(YuluVoltFragment.class.getName()) != null) {
                    yuluVoltsActivity2.onBackPressed();
                } else {
                    yuluVoltsActivity2.finish();
                }
                host.logEventName("YC-INTRO_BACK_CTA-BTN");
                return;
            case 3:
                host.logEventName("YC-INTRO_FAQ_CTA-BTN");
                LoyaltyPointsIntroResponse loyaltyPointsIntroResponse = host.introResponse;
                // Without a loaded intro response there is no FAQ category, so the tap only logs.
                if (loyaltyPointsIntroResponse != null) {
                    Intent intent = new Intent(host.getActivity(), HelpAndSupportActivity.class);
                    intent.putExtra("OPEN_FRAG", "SubCategoryQuestionListFragment");
                    LoyaltyPointsIntroResponse loyaltyPointsIntroResponse2 = host.introResponse;
                    // The category id is narrowed with an int cast to fill the CAT_ID extra,
                    // alongside OPEN_FRAG naming the question-list fragment.
                    intent.putExtra("CAT_ID", (int) loyaltyPointsIntroResponse2.getFaqCategoryId());
                    host.startActivity(intent);
                    return;
                }
                return;
            default:
                host.logEventName("YC-INTRO_TC_CTA-BTN");
                LoyaltyPointsIntroResponse loyaltyPointsIntroResponse4 = host.introResponse;
                if (loyaltyPointsIntroResponse4 != null) {
                    // The agreement dialog is created and styled on the first tap only; later taps
                    // reuse the one stored on the host.
                    if (host.agreementDialog == null) {
                        host.agreementDialog = new YuluAgreementDialog();
                        YuluAgreementDialog yuluAgreementDialog = host.agreementDialog;
                        if (yuluAgreementDialog != null) {
                            yuluAgreementDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment_theme_white);
                        }
                    }
                    LoyaltyPointsIntroResponse loyaltyPointsIntroResponse5 = host.introResponse;
                    String tncUrl = loyaltyPointsIntroResponse5.getTncUrl();
                    // With no terms URL nothing is shown. Otherwise url and title are set on every
                    // tap before showing, so the dialog always uses the latest response.
                    if (tncUrl != null) {
                        YuluAgreementDialog yuluAgreementDialog2 = host.agreementDialog;
                        if (yuluAgreementDialog2 != null) {
                            String title = host.getString(R.string.terms_and_conditions);
                            yuluAgreementDialog2.url = tncUrl;
                            yuluAgreementDialog2.title = title;
                        }
                        YuluAgreementDialog yuluAgreementDialog3 = host.agreementDialog;
                        if (yuluAgreementDialog3 != null) {
                            yuluAgreementDialog3.show(host.getChildFragmentManager(), YuluAgreementDialog.class.getName());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
