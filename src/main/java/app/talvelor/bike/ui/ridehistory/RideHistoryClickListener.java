/*
 * Handles two click targets in RideHistoryFragment, selected by the index passed in. Index 0 logs
 * the back event and finishes the host activity, while any other index only logs the banner event.
 */
package app.talvelor.bike.ui.ridehistory;

import android.app.Activity;
import android.view.View;

public final /* synthetic */ class RideHistoryClickListener implements View.OnClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ RideHistoryFragment fragment;

    public /* synthetic */ RideHistoryClickListener(RideHistoryFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int clickIndex = index;
        RideHistoryFragment rideHistoryFragment = fragment;
        switch (clickIndex) {
            case 0:
                rideHistoryFragment.logEventName("RH-HS_BACK_CTA-BTN");
                Activity activity = rideHistoryFragment.getActivity();
                // getActivity returns null once the fragment is detached, so a late click only
                // logs and nothing is finished.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                rideHistoryFragment.logEventName("RH-HS_BANNER_IMAGE");
                return;
        }
    }
}
