package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.view.View;

/**
 * Sends clicks to the fragment's view handlers. Mode 0 is primary, 1 is secondary, and any other
 * value is tertiary.
 */
public final class PickLocationClickListener implements View.OnClickListener {

    public final PickLocationFromMapFragment fragment;
    public final int mode;

    public PickLocationClickListener(PickLocationFromMapFragment pickLocationFromMapFragment, int i) {
        this.mode = i;
        this.fragment = pickLocationFromMapFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        PickLocationFromMapFragment fragment = this.fragment;
        switch (i) {
            case 0:
                PickLocationFromMapFragment$initView$1.onPrimaryClick(fragment, view);
                return;
            case 1:
                PickLocationFromMapFragment$initView$1.onSecondaryClick(fragment, view);
                return;
            default:
                PickLocationFromMapFragment$initView$1.onTertiaryClick(fragment, view);
                return;
        }
    }
}
