// Stand-in for the MoEngage SDK's geofence module (not served on Maven Central; see
// com/moengage/core/MoEngage.java). Keeps whether monitoring is on; no geofences are fetched.
package com.moengage.geofence;

import android.content.Context;

public class MoEGeofenceHelper {
    private static final MoEGeofenceHelper instance = new MoEGeofenceHelper();

    private boolean monitoring;

    public static MoEGeofenceHelper getInstance() {
        return instance;
    }

    public void startGeofenceMonitoring(Context context) {
        monitoring = true;
    }

    public void stopGeofenceMonitoring(Context context) {
        monitoring = false;
    }

    public boolean isMonitoring() {
        return monitoring;
    }
}
