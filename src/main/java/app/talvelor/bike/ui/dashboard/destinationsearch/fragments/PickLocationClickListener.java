/*
 * Routes a click to one of three handlers of the pick-location fragment, chosen by mode: 0 goes to
 * onPrimaryClick, 1 to onSecondaryClick and any other value to onTertiaryClick, each getting the
 * clicked view.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.view.View;

public final class PickLocationClickListener implements View.OnClickListener {

    public final PickLocationFromMapFragment fragment;
    public final int mode;

    public PickLocationClickListener(PickLocationFromMapFragment pickLocationFromMapFragment, int mode) {
        this.mode = mode;
        this.fragment = pickLocationFromMapFragment;
    }

    @Override
    public final void onClick(View view) {
        PickLocationFromMapFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                fragment.onPrimaryClick(view);
                return;
            case 1:
                fragment.onSecondaryClick(view);
                return;
            default:
                fragment.onTertiaryClick(view);
                return;
        }
    }
}
