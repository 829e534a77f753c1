// Stands in for com.google.android.gms.location.GeofencingEvent (play-services-location; no Play
// services on this host, so no geofence is watched): every event read from an intent reports that
// geofencing is not available, with no transition and no geofences.
package com.google.android.gms.location;

import android.content.Intent;
import java.util.Collections;
import java.util.List;

public final class GeofencingEvent {
    /** GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE */
    private static final int GEOFENCE_NOT_AVAILABLE = 1000;

    private GeofencingEvent() {
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        return new GeofencingEvent();
    }

    public boolean hasError() {
        return true;
    }

    public int getErrorCode() {
        return GEOFENCE_NOT_AVAILABLE;
    }

    public int getGeofenceTransition() {
        return -1;
    }

    public List<Geofence> getTriggeringGeofences() {
        return Collections.emptyList();
    }
}
