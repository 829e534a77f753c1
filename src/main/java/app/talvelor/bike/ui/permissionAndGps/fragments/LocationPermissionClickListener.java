/*
 * Click handler for the location permission screen, chosen by an action code fixed at
 * construction. Code 0 logs the call-to-action event and asks the host activity for fine location
 * permission. Any other code logs the banner image event through the fragment.
 */
package app.talvelor.bike.ui.permissionAndGps.fragments;

import android.view.View;

import androidx.core.app.ActivityCompat;

import app.talvelor.bike.ui.permissionAndGps.PermissionAndGpsActivity;
import app.talvelor.bike.ui.permissionAndGps.callback.SplashFragmentToActivityCallBack;

public final class LocationPermissionClickListener implements View.OnClickListener{

    public final int action;
    public final LocationPermissionFragment fragment;

    public LocationPermissionClickListener(LocationPermissionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int it=action;
        LocationPermissionFragment f =fragment;
        switch (it) {
            case 0: {
                // The callback is read at click time and must be a PermissionAndGpsActivity, or
                // the casts below throw.
                SplashFragmentToActivityCallBack callback=this.fragment.callback;
                ((PermissionAndGpsActivity)callback).logPlainEvent("PERM-LOC_ENABLE-LOCATION_CTA-BTN");


                // Request code 34 is the value the activity's permission result callback receives
                // for this request.
                ActivityCompat.requestPermissions((PermissionAndGpsActivity)callback, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 34);
                return;
            }
            default: {

                f.logEventName("PERM-LOC_BANNER_IMAGE");

                return;
            }
        }
    }
}
