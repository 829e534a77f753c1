package app.talvelor.bike.ui.ltr.fragments;

import com.google.android.gms.maps.GoogleMap;

import app.talvelor.bike.YuluConsumerApplication;

/**
 * Map callbacks of the journey map, chosen by kind; kind 9 follows the camera: each move keeps
 * the current zoom in the application-wide mapZoom field, as the map setup does.
 */
public final class JourneyMapCallbacks implements GoogleMap.OnCameraMoveListener {
    public final LtrJourneyMapFragment fragment;
    public final int kind;

    public JourneyMapCallbacks(LtrJourneyMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCameraMove() {
        if (kind == 9) {
            GoogleMap googleMap = fragment.googleMap;
            if (googleMap != null) {
                YuluConsumerApplication.getInstance().mapZoom = googleMap.getCameraPosition().zoom;
            }
        }
    }
}
