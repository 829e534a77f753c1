/*
 * Dispatches clicks on the settings screen to one of seven actions, chosen by the type given at
 * construction. The actions are toggling call notifications through a network call, asking to
 * confirm logout, showing the terms or privacy page, opening the language choice, going back, or
 * opening account deletion. Every branch logs an analytics event through the fragment's
 * logEventName. The terms and privacy branches share one agreement dialog cached on the fragment.
 * Logout builds a fresh AlertDialog whose buttons are wired to LogoutDialogClickListener with
 * types 0 and 1.
 */
package app.talvelor.bike.ui.dashboard.settings;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.deleteAccount.DeleteAccountFragment;
import app.talvelor.bike.ui.language.ChooseLanguageActivity;
import app.talvelor.bike.ui.onboarding.YuluAgreementDialog;

public final class AppSettingsClickListener implements View.OnClickListener {
    // Selects which settings action this listener handles
    public final int type;
    /**
     * Fragment whose context, fragment managers, strings and cached dialog each branch works
     * through.
     */
    public final AppSettingsFragment fragment;

    public AppSettingsClickListener(AppSettingsFragment appSettingsFragment, int type) {
        this.type = type;
        this.fragment = appSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Types 0 to 5 have their own cases, and any other value, for example 6, falls to the
        // delete-account branch.
        switch (this.type) {
            case 0:
                AppSettingsFragment appSettingsFragment = this.fragment;
                RestClient.getInstance();
                // Retrofit's enqueue sends the request in the background and returns at once, so
                // the event below is logged before any response arrives. The closure is given the
                // fragment so it can handle the result.
                RestClient.api.toggleIVRSStatus().enqueue(new AppSettingsFragmentToggleIVRSStatusCallClosure(appSettingsFragment));
                appSettingsFragment.logEventName("STGS-HS_CALL-NOTIF-TOGGLE_CTA-BTN");
                return;
            case 1:
                AppSettingsFragment appSettingsFragment2 = this.fragment;
                appSettingsFragment2.logEventName("STGS-HS_LOGOUT_CTA-BTN");
                AlertDialog.Builder builder = new AlertDialog.Builder(appSettingsFragment2.requireActivity());
                builder.getContext().setTheme(R.style.fontStyle);
                builder.setMessage(appSettingsFragment2.getString(R.string.do_you_want_to_logout));
                String logoutText = appSettingsFragment2.getString(R.string.txt_logout);
                // Type 0 on the positive button performs the logout, and type 1 on the negative
                // button only logs and dismisses.
                LogoutDialogClickListener logoutDialogClickListener = new LogoutDialogClickListener(appSettingsFragment2, 0);
                builder.setPositiveButton(logoutText, logoutDialogClickListener);
                String cancelText = appSettingsFragment2.getString(R.string.cancel_text);
                LogoutDialogClickListener logoutDialogClickListener2 = new LogoutDialogClickListener(appSettingsFragment2, 1);
                builder.setNegativeButton(cancelText, logoutDialogClickListener2);
                AlertDialog create = builder.create();
                create.show();
                // The button colour is set after show because the dialog's buttons only exist once
                // it has been shown.
                create.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(appSettingsFragment2.getResources().getColor(R.color.black));
                return;
            case 2:
                AppSettingsFragment appSettingsFragment3 = this.fragment;
                appSettingsFragment3.logEventName("STGS-HS_TC_CTA-BTN");
                // The dialog is created and styled only on the first terms or privacy click, and
                // later clicks reuse it.
                if (appSettingsFragment3.agreementDialog == null) {
                    YuluAgreementDialog yuluAgreementDialog = new YuluAgreementDialog();
                    appSettingsFragment3.agreementDialog = yuluAgreementDialog;
                    yuluAgreementDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                }
                YuluAgreementDialog yuluAgreementDialog2 = appSettingsFragment3.agreementDialog;
                String termsUrl = YuluConsumerApplication.getInstance().remoteConfig.getString("USER_AGREEMENT_URL");
                String termsTitle = appSettingsFragment3.getString(R.string.terms_and_conditions);
                // url and title are set again on every click because one cached dialog serves both
                // the terms and the privacy branch, and it would otherwise keep whichever page was
                // shown last.
                yuluAgreementDialog2.url = termsUrl;
                yuluAgreementDialog2.title = termsTitle;
                appSettingsFragment3.agreementDialog.show(appSettingsFragment3.getChildFragmentManager(), YuluAgreementDialog.class.getName());
                return;
            case 3:
                AppSettingsFragment appSettingsFragment4 = this.fragment;
                appSettingsFragment4.logEventName("STGS-HS_PRIVACY-POLICY_CTA-BTN");
                if (appSettingsFragment4.agreementDialog == null) {
                    YuluAgreementDialog yuluAgreementDialog4 = new YuluAgreementDialog();
                    appSettingsFragment4.agreementDialog = yuluAgreementDialog4;
                    yuluAgreementDialog4.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                }
                YuluAgreementDialog yuluAgreementDialog5 = appSettingsFragment4.agreementDialog;
                // The address is read from remoteConfig at each click rather than being stored
                // with the dialog.
                String policyUrl = YuluConsumerApplication.getInstance().remoteConfig.getString("PRIVACY_POLICY_URL");
                String policyTitle = appSettingsFragment4.getString(R.string.txt_privacy_policy);
                yuluAgreementDialog5.url = policyUrl;
                yuluAgreementDialog5.title = policyTitle;
                appSettingsFragment4.agreementDialog.show(appSettingsFragment4.getChildFragmentManager(), appSettingsFragment4.getString(R.string.txt_terms_and_conditions));
                return;
            case 4:
                AppSettingsFragment appSettingsFragment5 = this.fragment;
                appSettingsFragment5.logEventName("STGS-HS_CHANGE_LANG_CTA-BTN");
                Intent intent = new Intent(appSettingsFragment5.attachedContext, ChooseLanguageActivity.class);
                intent.putExtra("IS_FROM_SETTINGS", true);
                // FLAG_ACTIVITY_NO_ANIMATION, so the language screen opens without a
                // transition.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                appSettingsFragment5.startActivity(intent);
                return;
            case 5:
                AppSettingsFragment appSettingsFragment6 = this.fragment;
                appSettingsFragment6.logEventName("STGS-HS_BACK_CTA-BTN");
                // Going back is handed to the activity, so its own back handling also runs for
                // this button.
                appSettingsFragment6.requireActivity().onBackPressed();
                return;
            default:
                AppSettingsFragment appSettingsFragment7 = this.fragment;
                appSettingsFragment7.logEventName("STGS-HS_DELETE-ACCOUNT_CTA-BTN");
                DeleteAccountFragment deleteAccountFragment = new DeleteAccountFragment();
                // The parent fragment manager is used so the delete screen goes into rootContainer
                // beside the settings fragment rather than inside it.
                FragmentTransaction fragmentTransaction = appSettingsFragment7.getParentFragmentManager().beginTransaction();
                // add keeps the settings fragment in place underneath instead of replacing it.
                fragmentTransaction.add(R.id.rootContainer, deleteAccountFragment, DeleteAccountFragment.class.getName());
                // Recording the transaction on the back stack lets the back action pop the delete
                // screen and return to settings.
                fragmentTransaction.addToBackStack(DeleteAccountFragment.class.getName());
                fragmentTransaction.commit();
                return;
        }
    }
}
