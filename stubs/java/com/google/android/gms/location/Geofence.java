// Stands in for com.google.android.gms.location.Geofence (play-services-location; no Play services
// on this host): a geofence's id and the transition kinds. Only what the code uses.
package com.google.android.gms.location;

public interface Geofence {
    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;
    int GEOFENCE_TRANSITION_DWELL = 4;

    String getRequestId();
}
