/*
 * Handles permission and settings results for PermissionAndGpsActivity, with the branch fixed by
 * the callbackType given at construction. A location result either starts location observation or,
 * after any refusal, opens the app's system settings page. A notification result normally moves on
 * to the activity's location-status check, but some refusals first show a fragment explaining the
 * permission. Any other type re-runs the location-status check.
 */
package app.talvelor.bike.ui.permissionAndGps;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import app.talvelor.bike.R;
import app.talvelor.bike.ui.permissionAndGps.fragments.NotifPermissionReasonFragment;

import java.util.Map;

import kotlin.collections.ArraysKt;

public final class PermissionResultCallback implements ActivityResultCallback {
    private final int callbackType;
    private final PermissionAndGpsActivity activity;

    public PermissionResultCallback(PermissionAndGpsActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object o) {
        // 0: location permissions result, 1: notification permission result, otherwise: return from settings
        switch (callbackType) {
            case 0: {
                // Type 0 delivers a map of permission to grant flag; one FALSE, e.g. {A:true,
                // B:false}, counts as refused, while an empty map has no FALSE and counts as
                // granted.
                Map map = (Map) o;
                if (!map.containsValue(Boolean.FALSE)) {
                    activity.observeLocation();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.provide_permission_text), Toast.LENGTH_LONG).show();
                    activity.logEventWithFlag("GO-TO-SETTINGS-LOCATION-CLICK", null, true);
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, 36);
                }
                return;
            }
            case 1: {
                // Type 1 delivers a single Boolean grant flag.
                boolean granted = (Boolean) o;
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS");
                if (granted) {
                    activity.checkLocationStatus();
                } else if (showRationale) {
                    activity.checkLocationStatus();
                } else {
                    // The stored count is tested before it was incremented, so denials with counts
                    // 0, 2 and 4 (the first, third and fifth) show the reason fragment, and from
                    // count 5 on it never appears again.
                    int askCount = activity.getLocalStorage().preferences.getInt("NOTIF_PERMISSION_ASK_COUNTER", 0);
                    activity.getLocalStorage().preferences.edit().putInt("NOTIF_PERMISSION_ASK_COUNTER", askCount + 1).apply();
                    // explain the notification permission only on some of the denials
                    if (ArraysKt.toList(new Integer[]{0, 2, 4}).contains(askCount)) {
                        // This branch skips checkLocationStatus, so the flow waits on the
                        // fragment.
                        activity.addFragment(new NotifPermissionReasonFragment(), NotifPermissionReasonFragment.class.getName(), false);
                    } else {
                        activity.checkLocationStatus();
                    }
                }
                return;
            }
            default: {
                // Reached for any type other than 0 or 1.
                activity.checkLocationStatus();
                return;
            }
        }
    }
}
