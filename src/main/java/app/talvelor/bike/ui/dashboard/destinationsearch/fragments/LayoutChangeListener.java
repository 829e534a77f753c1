package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.view.View;

/**
 * Passes any layout change of the watched view to the fragment. Both modes do the same; the layout
 * coordinates are ignored.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final MapWithRideFragment fragment;
    public final int mode;

    public LayoutChangeListener(int i, MapWithRideFragment mapWithRideFragment) {
        this.mode = i;
        this.fragment = mapWithRideFragment;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i9 = this.mode;
        MapWithRideFragment fragment = this.fragment;
        switch (i9) {
            case 0:
                MapWithRideFragment.Companion companion = MapWithRideFragment.Companion;
                fragment.handleLayoutChange();
                return;
            default:
                MapWithRideFragment.Companion companion2 = MapWithRideFragment.Companion;
                fragment.handleLayoutChange();
                return;
        }
    }
}
