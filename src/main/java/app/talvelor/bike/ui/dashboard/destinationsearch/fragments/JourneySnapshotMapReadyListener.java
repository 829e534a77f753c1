/*
 * Sets up a journey snapshot map once it is ready and then draws the route, markers and city
 * boundary. The map is stored on the fragment first, gestures are limited to scroll and zoom, and
 * marker taps are consumed. Drawing happens at once if the root view is laid out, and otherwise
 * after its next layout.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.view.View;

import app.talvelor.bike.databinding.FragmentJourneySnapshotMapBinding;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;

public final class JourneySnapshotMapReadyListener implements OnMapReadyCallback {

    public final JourneySnapshotMapFragment fragment;

    public JourneySnapshotMapReadyListener(JourneySnapshotMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        JourneySnapshotMapFragment fragment = this.fragment;
        fragment.googleMap = map;
        UiSettings uiSettings = map.getUiSettings();
        // Disabling every gesture first and then turning on only scroll and zoom leaves tilt and
        // rotate off.
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        GoogleMap googleMap = fragment.googleMap;
        if (googleMap == null) {
            googleMap = null;
        }
        // Returning true consumes the tap, so the map skips its default marker handling.
        googleMap.setOnMarkerClickListener(marker -> true);
        FragmentJourneySnapshotMapBinding fragmentJourneySnapshotMapBinding = fragment.binding;
        View view = (fragmentJourneySnapshotMapBinding != null ? fragmentJourneySnapshotMapBinding : null).rootLayout;
        // Draw right away if the root is already laid out, otherwise wait for the first layout pass
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            JourneySnapshotMapFragment.drawRouteAndMarkers(fragment);
            JourneySnapshotMapFragment.drawCityBoundary(fragment);
            return;
        }
        // The listener built for the fragment carries out the deferred drawing.
        view.addOnLayoutChangeListener(new JourneySnapshotMapFragmentInitMapLambdaInlinedDoOnLayoutClosure4x1(fragment));
    }
}
