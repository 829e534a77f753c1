/*
 * Forwards every layout change of the observed view to the ride fragment's handleLayoutChange,
 * ignoring the bounds it is given.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final MapWithRideFragment fragment;
    public final int mode;

    public LayoutChangeListener(int mode, MapWithRideFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MapWithRideFragment fragment = this.fragment;
        // Both modes call the same method, so mode does not change the behaviour.
        switch (this.mode) {
            case 0:
                fragment.handleLayoutChange();
                return;
            default:
                fragment.handleLayoutChange();
                return;
        }
    }
}
