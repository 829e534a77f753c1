/*
 * Handles dialog button clicks for several unrelated dialogs, choosing a branch by the type fixed
 * at construction and casting the stored target to the class that branch needs. Type 0 opens the
 * system location settings, type 4 handles a transaction fallback screen, and the other types pass
 * the click to static methods of login and payment library classes.
 */
package app.talvelor.bike.logistics.ui.activites;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.payu.otpassist.PayUOtpAssistActivity;
import com.payu.threedsui.SdkUiInitializer;
import com.payu.threedsui.view.activities.FallbackActivity;
import com.razorpay.OpinionatedSoln;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {

    /**
     * Its runtime class must match type, or the cast in onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in onClick; any value outside 0 to 4 falls to the default branch, which
     * requires target to be an Activity.
     */
    public final int type;

    public DialogButtonClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                LogisticsHomeActivity logisticsclienthelperclass = (LogisticsHomeActivity) target;
                logisticsclienthelperclass.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                dialog.dismiss();
                break;
            case 1:
                DeviceAuthDialog authdialog = (DeviceAuthDialog) target;
                DeviceAuthDialog.f1(authdialog, dialog, which);
                break;
            case 2:
                LoginManager loginmanager = (LoginManager) target;
                LoginButton.LoginClickListener.a(loginmanager, dialog, which);
                break;
            case 3:
                PayUOtpAssistActivity otpassistactivity = (PayUOtpAssistActivity) target;
                PayUOtpAssistActivity.a(otpassistactivity, dialog, which);
                break;
            case 4:
                FallbackActivity fallbackcyllabusactivity = (FallbackActivity) target;
                // The negative button only closes the dialog; the positive one passes error code 1
                // with a cancellation message to SdkUiInitializer.c and finishes the activity;
                // other buttons do nothing.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.dismiss();
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    SdkUiInitializer.c.onError(1, "User cancelled the transaction");
                    fallbackcyllabusactivity.finish();
                }
                break;
            default:
                Activity launcherconfirmationclosedialogbutton = (Activity) target;
                OpinionatedSoln.d(launcherconfirmationclosedialogbutton, dialog, which);
                break;
        }
    }
}
