/*
 * One-shot layout listener: on the first layout change it draws the route and markers, then the
 * city boundary, on the given fragment's map.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.view.View;

public final class JourneySnapshotMapFragmentInitMapLambdaInlinedDoOnLayoutClosure4x1 implements View.OnLayoutChangeListener {
    public final JourneySnapshotMapFragment fragment;

    public JourneySnapshotMapFragmentInitMapLambdaInlinedDoOnLayoutClosure4x1(JourneySnapshotMapFragment journeySnapshotMapFragment) {
        this.fragment = journeySnapshotMapFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unregistering first keeps later layout passes from adding duplicate markers and lines.
        view.removeOnLayoutChangeListener(this);
        JourneySnapshotMapFragment.drawRouteAndMarkers(this.fragment);
        JourneySnapshotMapFragment.drawCityBoundary(this.fragment);
    }
}
