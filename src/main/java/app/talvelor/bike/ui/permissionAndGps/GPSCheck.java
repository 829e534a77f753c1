/*
 * Broadcast receiver that asks LocationManager whether the GPS provider is enabled and reports the
 * answer to the callback given at construction.
 */
package app.talvelor.bike.ui.permissionAndGps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

public final class GPSCheck extends BroadcastReceiver {

    public final LocationCallBack locationCallBack;

    public GPSCheck(LocationCallBack locationCallBack) {
        this.locationCallBack = locationCallBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are ignored and the provider state is read fresh, so every
        // broadcast delivered here leads to one enabled or disabled call.
        boolean locationStatus = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (locationStatus)
            locationCallBack.onGpsEnabled();
        else
            locationCallBack.onGpsDisabled();
    }

    public interface LocationCallBack {
        void onGpsEnabled();

        void onGpsDisabled();
    }
}
