/*
 * Handles the two answers of the guide-to-zone dialog: index 0 is No and any other index is Yes.
 * Both answers dismiss the dialog, reach the journey map fragment through the dialog's callback,
 * set its end-at-zone flag, and log the matching event through the activity callback. Yes also
 * calls finishRideAtZone on that fragment.
 */
package app.talvelor.bike.ui.ltr.popups;

import android.view.View;

import app.talvelor.bike.ui.ltr.fragments.LtrJourneyMapFragment;
import app.talvelor.bike.ui.ltr.fragments.LtrJourneyMapFragment$showGuidingPopupToEndRideAtZone$guidingDialogToEndRideTowardsZone$1;
import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback;

public final class ZoneEndRideClickListener implements View.OnClickListener {

    public final int index;
    public final GuidingDialogToEndRideTowardsZone zone;

    public ZoneEndRideClickListener(GuidingDialogToEndRideTowardsZone zone, int index) {
        this.index = index;
        this.zone = zone;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        GuidingDialogToEndRideTowardsZone zone = this.zone;
        switch(index) {
            case 0:
                zone.dismiss();
                // The cast requires the callback to be the listener created in the fragment's
                // guiding-popup method; any other implementation throws ClassCastException.
                LtrJourneyMapFragment$showGuidingPopupToEndRideAtZone$guidingDialogToEndRideTowardsZone$1 listener = (LtrJourneyMapFragment$showGuidingPopupToEndRideAtZone$guidingDialogToEndRideTowardsZone$1) zone.callback;
                LtrJourneyMapFragment fragment = listener.fragment;
                fragment.setEndRideAtZone(false);
                LtrFragmentToActivityCallback activityCallback = fragment.activityCallback;
                activityCallback.onEventWithFlag("LEASE-JOURNEY-END-AT-ZONE-POPUP-NO-CLICK", null, false);

                break;

            default:
                zone.dismiss();
                listener = (LtrJourneyMapFragment$showGuidingPopupToEndRideAtZone$guidingDialogToEndRideTowardsZone$1) zone.callback;
                fragment = listener.fragment;
                // The flag is set before finishRideAtZone, which runs on the same fragment after
                // the event is logged.
                fragment.setEndRideAtZone(true);
                activityCallback = fragment.activityCallback;
                activityCallback.onEventWithFlag("LEASE-JOURNEY-END-AT-ZONE-POPUP-YES-CLICK", null, false);

                LtrJourneyMapFragment.finishRideAtZone(fragment);
        }
    }
}
