// Stands in for com.google.android.gms.location.LocationCallback (play-services-location; no Play
// services on this host): what FusedLocationProviderClient calls with each new fix.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
