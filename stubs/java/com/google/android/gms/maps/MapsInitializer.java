// Stands in for com.google.android.gms.maps.MapsInitializer (play-services-maps; no Play services on
// this host): there is no renderer to load, so initialising always succeeds.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Returns ConnectionResult.SUCCESS (0): the stand-in needs nothing loaded. */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
