package com.moengage.geofence.internal;

/**
 * Stand-in for the MoEngage geofence controller (the SDK is not served on Maven Central).
 * The app only hands a controller back to the SDK when adding geofences succeeds.
 */
public class GeofenceController {

    private boolean geofencesAdded;

    /** Records that the geofences were added; the SDK would then save the request time. */
    public void onGeofencesAdded() {
        geofencesAdded = true;
    }

    public boolean isGeofencesAdded() {
        return geofencesAdded;
    }

    /** Success callback of the add-geofences task, kept under the name the app calls. */
    public static void c(GeofenceController controller) {
        if (controller != null) {
            controller.onGeofencesAdded();
        }
    }
}
