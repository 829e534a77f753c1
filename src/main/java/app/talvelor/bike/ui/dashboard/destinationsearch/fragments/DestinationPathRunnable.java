/*
 * Runs one of two actions for a ride fragment and a destination, chosen by mode. Mode 0 passes the
 * destination to a MapWithRideFragmentInitObserversClosure22 built for the fragment. Any other
 * mode asks the fragment's map draw helper to select the destination zone's coordinates.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import app.talvelor.bike.models.DestinationDetails;
import app.talvelor.bike.ui.dashboard.cluster.MyItem;
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.MapDrawHelper;

public final class DestinationPathRunnable implements Runnable {

    public final DestinationDetails destinationDetails;
    public final MapWithRideFragment fragment;
    public final int mode;

    public DestinationPathRunnable(MapWithRideFragment mapWithRideFragment, DestinationDetails destinationDetails, int mode) {
        this.mode = mode;
        this.fragment = mapWithRideFragment;
        this.destinationDetails = destinationDetails;
    }

    @Override
    public final void run() {
        DestinationDetails destinationDetails = this.destinationDetails;
        MapWithRideFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                new MapWithRideFragmentInitObserversClosure22(fragment).invoke(destinationDetails);
                return;
            default:
                // If the fragment's helper has not been set, nothing is drawn.
                MapDrawHelper mapDrawHelper = fragment.mapDrawHelper;
                if (mapDrawHelper != null) {
                    // The coordinates are unboxed with doubleValue, so a null latitude or
                    // longitude throws NullPointerException; the string is passed to the helper as
                    // a label.
                    mapDrawHelper.handleItemSelected(new MyItem(destinationDetails.getDestination_zone_lat().doubleValue(), destinationDetails.getDestination_zone_long().doubleValue()), true, "ON_RESUME_DESTINATION_PATH_UPDATE");
                    return;
                }
                return;
        }
    }
}
