// Stands in for com.google.android.gms.location.LocationServices (play-services-location, which asks
// Google Play services, a program this host lacks): its clients answer Android's own location
// (the LocationManager's fixes that the device gives). Only what the code uses.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
