// Stands in for com.google.android.gms.maps.CameraUpdate (play-services-maps; no Play services on
// this host): a move of the camera, worked out from the camera and the map's size when applied.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Step {
        CameraPosition apply(CameraPosition from, GoogleMap map);
    }

    final Step step;

    CameraUpdate(Step step) {
        this.step = step;
    }
}
