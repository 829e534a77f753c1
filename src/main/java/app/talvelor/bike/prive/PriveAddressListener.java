package app.talvelor.bike.prive;

import android.os.Bundle;

import app.talvelor.bike.interfaces.Listener;
import app.talvelor.bike.prive.models.PrivePickUpLocation;

/**
 * Told when the rider has picked the pick-up address: the estimate shows the address that the host
 * activity now holds.
 */
public final class PriveAddressListener implements Listener {
    public final PriveEstimateFragment fragment;

    public PriveAddressListener(PriveEstimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        if (!(fragment.getActivity() instanceof PriveBaseActivity)) {
            return;
        }
        PrivePickUpLocation location = ((PriveBaseActivity) fragment.getActivity()).pickUpLocation;
        if (location == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("address", location.getAddress());
        fragment.applyAddressResult(bundle);
    }
}
