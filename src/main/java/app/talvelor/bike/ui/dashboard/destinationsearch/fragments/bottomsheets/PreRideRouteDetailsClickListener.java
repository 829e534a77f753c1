package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets;

import android.view.View;

import app.talvelor.bike.models.DestinationAddressAndSourceZoneModel;
import app.talvelor.bike.models.destinationSearch.DestinationConfirmationResponseModel;
import app.talvelor.bike.models.destinationSearch.DestinationDetailsModel;
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.FragmentToActivityCallback;

/**
 * Click listener of the pre-ride route sheet's links; action picks which one:
 * 0 clear route (the destination is dropped), 1 change the drop zone (the zone picker opens again for
 * the same destination), 2 change the destination (back to the destination search).
 * Nothing happens while the host activity is not a FragmentToActivityCallback.
 */
public final class PreRideRouteDetailsClickListener implements View.OnClickListener {
    public final PreRideRouteDetailsBSFragment fragment;
    public final int action;

    public PreRideRouteDetailsClickListener(PreRideRouteDetailsBSFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        FragmentToActivityCallback callback = fragment.activityCallback;
        if (callback == null) {
            return;
        }
        switch (action) {
            case 0:
                callback.onLocationCleared();
                break;
            case 1: {
                DestinationConfirmationResponseModel model = fragment.confirmationModel;
                DestinationDetailsModel details = model != null ? model.getDestinationDetailsModel() : null;
                if (details == null) {
                    callback.onBackToSearch();
                    break;
                }
                callback.onDestinationAddressSet(new DestinationAddressAndSourceZoneModel(
                        details.getDestinationLatitude(),
                        details.getDestinationLongitude(),
                        model.getDestinationAddress(),
                        model.getDestinationAddress(),
                        model.getSourceZoneModel(),
                        model.getVehicleType()));
                break;
            }
            default:
                callback.onBackToSearch();
                break;
        }
    }
}
