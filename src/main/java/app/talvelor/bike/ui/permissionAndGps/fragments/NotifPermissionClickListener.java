/*
 * Click handler for the notification permission screen, chosen by an action code fixed at
 * construction. Code 0 opens this app's system details settings page through the activity's
 * gpsSettingsLauncher, and any other code asks the activity to check location status again.
 * Neither action does anything when the fragment has no callback.
 */
package app.talvelor.bike.ui.permissionAndGps.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.talvelor.bike.ui.permissionAndGps.PermissionAndGpsActivity;

public final class NotifPermissionClickListener implements View.OnClickListener{

    public final int action;
    public final NotifPermissionReasonFragment fragment;

    public NotifPermissionClickListener(NotifPermissionReasonFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
       switch(action)
        {
            case 0:
                // The callback is null when the host does not implement FragCallback; the cast
                // below also requires the host to be PermissionAndGpsActivity.
                if (fragment.callback != null) {
                    PermissionAndGpsActivity activity = (PermissionAndGpsActivity)fragment.callback;


                    Intent it = new Intent();
                    it.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    String packageName = activity.getPackageName();
                    // Builds a "package:<name>" URI so the settings screen opens for this app.
                    Uri data = Uri.fromParts("package", packageName, (String)null);
                    it.setData(data);
                    // Launching through the activity's launcher means the activity receives a
                    // result when the user comes back from settings.
                    activity.gpsSettingsLauncher.launch(it, null);
                }

                break;
                default:
                 if (this.fragment.callback != null) {
                    ((PermissionAndGpsActivity)this.fragment.callback).checkLocationStatus();
                 }

                 break;

        }
    }
}
