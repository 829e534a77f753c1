/*
 * Runs the two buttons of the logout confirmation dialog that the settings listener builds.
 * Confirming tears the session down in sequence: it resets a static timing value, logs the user
 * out of the MoEngage SDK, stops location tracking and resets the Freshchat user. It then calls
 * the app's own logout, wipes local storage and restarts at onboarding in a fresh task. Cancelling
 * only logs the event and closes the dialog.
 */
package app.talvelor.bike.ui.dashboard.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.services.LocationTrackingService;
import app.talvelor.bike.ui.onboarding.OnBoardingActivity;
import app.talvelor.bike.util.KotlinUtility;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;

import com.freshchat.consumer.sdk.Freshchat;
import com.moe.pushlibrary.MoEHelper;

public final class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    // 0 confirms the logout, any other value cancels it
    public final int type;
    public final AppSettingsFragment fragment;

    public LogoutDialogClickListener(AppSettingsFragment appSettingsFragment, int type) {
        this.type = type;
        this.fragment = appSettingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                AppSettingsFragment appSettingsFragment = this.fragment;
                appSettingsFragment.logEventName("STGS-HS_LOGOUT-CONFIRM_CTA-BTN");
                KotlinUtility.startTime = -1L;
                FragmentActivity requireActivity = appSettingsFragment.requireActivity();
                // The SDK's logout clears its user data for this context.
                MoEHelper helper = MoEHelper.Companion.getInstance(requireActivity);
                helper.logoutUser();
                // Stopping the service is wrapped so that a failure there is only printed and the
                // rest of the teardown still runs.
                try {
                    appSettingsFragment.requireActivity().stopService(new Intent(appSettingsFragment.requireActivity(), LocationTrackingService.class));
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                Freshchat.resetUser(YuluConsumerApplication.getInstance().getApplicationContext());
                Util.logout(appSettingsFragment.requireActivity());
                // Local storage is wiped only after the SDK, chat and Util logouts have run.
                LocalStorage.getInstance(appSettingsFragment.requireActivity()).clearAll();
                Intent intent = new Intent(appSettingsFragment.requireActivity(), OnBoardingActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the current task, so onboarding
                // becomes its only activity and back cannot return to the signed-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                appSettingsFragment.requireActivity().startActivity(intent);
                // The current activity is also finished explicitly, after the new one has been
                // started.
                appSettingsFragment.requireActivity().finish();
                return;
            default:
                this.fragment.logEventName("STGS-HS_LOGOUT-CANCEL_CTA-BTN");
                // Cancelling changes no stored data and only closes the dialog.
                dialogInterface.dismiss();
                return;
        }
    }
}
