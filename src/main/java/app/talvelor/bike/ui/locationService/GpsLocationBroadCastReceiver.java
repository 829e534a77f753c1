/*
 * Broadcast receiver that reads each incoming intent's action and tests it, as a regular
 * expression, against the location providers-changed action.
 */
package app.talvelor.bike.ui.locationService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GpsLocationBroadCastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.matches("android.location.PROVIDERS_CHANGED")) {
        }
    }
}
