/*
 * Posts deferred work for ConfirmZoneFragment, and the type fixed at construction picks the
 * action. Type 0 asks the view model for directions from currentLatLng to the selected marker's
 * position. Type 1 starts the fragment's smooth scroller on its zone layout manager. Any other
 * type selects zone 0 through the fragment's static selectZone.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.PickDropZoneViewModel;

import com.google.android.gms.maps.model.LatLng;

public final class ConfirmZoneRunnable implements Runnable {
    public final int type;
    public final ConfirmZoneFragment fragment;

    public ConfirmZoneRunnable(ConfirmZoneFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int type = this.type;
        final ConfirmZoneFragment f = this.fragment;
        switch (type) {
            case 0:
                PickDropZoneViewModel viewModel = f.viewModel;

                LatLng selected = f.currentLatLng;
                // With no selected marker the destination point is null, and the view model
                // receives that null.
                LatLng point = (f.selectedMarker != null ? f.selectedMarker.getPosition() : null);

                viewModel.getDirectionsForZone(selected, point);

                break;
            case 1:
                // Uses the zoneLayoutManager and smoothScroller fields, which the fragment must
                // have set before this runs.
                RecyclerView.LayoutManager layoutManager = f.zoneLayoutManager;
                if (layoutManager == null) {
                    layoutManager = null;
                }
                RecyclerView.SmoothScroller smoothScroller1 = f.smoothScroller;
                RecyclerView.SmoothScroller smoothScroller = (smoothScroller1 != null ? smoothScroller1 : null);
                layoutManager.startSmoothScroll(smoothScroller);
                break;
            default:
                // The fragment is passed explicitly because selectZone is static.
                ConfirmZoneFragment.selectZone(f, 0);
                break;
        }
    }
}
