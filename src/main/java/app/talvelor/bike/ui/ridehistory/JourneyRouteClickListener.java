/*
 * Handles clicks for two views of JourneyRouteFragment, chosen by the index given at construction.
 * Index 0 logs an analytics event, toggles the fragment's expanded flag and then asks the fragment
 * to refresh map visibility. Every other index only logs an event.
 */
package app.talvelor.bike.ui.ridehistory;

import app.talvelor.bike.YuluConsumerApplication;

import android.view.View;

public final /* synthetic */ class JourneyRouteClickListener implements View.OnClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ JourneyRouteFragment fragment;

    public /* synthetic */ JourneyRouteClickListener(JourneyRouteFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // Each branch picks one of two event names by the fragment's isForRideHistoryPage
                // flag, so the same click is logged under the page it came from.
                if (fragment.isForRideHistoryPage) {
                    YuluConsumerApplication.getInstance().logEvent("RH-DETS_JOURNEY-DETS_CTA-BTN");
                } else {
                    YuluConsumerApplication.getInstance().logEvent("WR-DETS_JOURNEY-DETS_CTA-BTN");
                }
                // The flag flips first, so updateMapVisibility is called after the fragment
                // already holds the toggled value.
                fragment.expanded = !fragment.expanded;
                fragment.updateMapVisibility();
                break;
            default:
                if (fragment.isForRideHistoryPage) {
                    YuluConsumerApplication.getInstance().logEvent("RH-DETS_MAP_CARD");
                } else {
                    YuluConsumerApplication.getInstance().logEvent("WR-DETS_JOURNEY_LIST");
                }
                break;
        }
    }
}
