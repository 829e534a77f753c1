/*
 * Runs once, on the first layout pass of the route-details view, and passes that view's measured
 * height to the owning fragment's bottomSheetCallback through onZoneSelected.
 * PreRideRouteDetailsBSFragment registers it only when the view has not been laid out yet, so the
 * height is sent after measuring.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets;

import android.view.View;

import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BottomSheetToFragmentCallback;

public final class PreRideRouteDetailsBSFragment$init$$inlined$doOnLayout$1 implements View.OnLayoutChangeListener {
    public final PreRideRouteDetailsBSFragment fragment;

    public PreRideRouteDetailsBSFragment$init$$inlined$doOnLayout$1(PreRideRouteDetailsBSFragment preRideRouteDetailsBSFragment) {
        this.fragment = preRideRouteDetailsBSFragment;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so that later layout changes do not report the height again.
        view.removeOnLayoutChangeListener(this);
        BottomSheetToFragmentCallback bottomSheetToFragmentCallback = null;
        BottomSheetToFragmentCallback bottomSheetToFragmentCallback2 = this.fragment.bottomSheetCallback;
        if (bottomSheetToFragmentCallback2 != null) {
            bottomSheetToFragmentCallback = bottomSheetToFragmentCallback2;
        }
        bottomSheetToFragmentCallback.onZoneSelected(view.getMeasuredHeight());
    }
}
