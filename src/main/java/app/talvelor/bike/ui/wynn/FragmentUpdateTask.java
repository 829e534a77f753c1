/*
 * Runnable whose mode picks the fragment update it performs, so the fragment and payload passed in
 * must have the types that mode casts to, or run throws ClassCastException. Mode 0 copies live
 * ride data from a LocationUpdateResponse into the on-ride screen's distance and range fields. Any
 * other mode reloads the home page fragment from the activity's current homePageDetails.
 */
package app.talvelor.bike.ui.wynn;

import androidx.fragment.app.Fragment;

import app.talvelor.bike.databinding.FragmentWynnOnRideScreenBinding;
import app.talvelor.bike.models.LocationUpdateResponse;
import app.talvelor.bike.ui.wynn.fragments.OnRideWynnFragment;
import app.talvelor.bike.ui.wynn.fragments.WynnHomePageFragment;
import app.talvelor.bike.util.LocalStorage;

import kotlin.math.MathKt;

import timber.log.Timber;

public final class FragmentUpdateTask implements Runnable {
    public final Fragment fragment;
    public final Object payload;
    public final int mode;

    public FragmentUpdateTask(Fragment fragment,Object payload, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.payload = payload;

    }

    @Override
    public final void run() {
        Object payload = this.payload;
        Fragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                LocationUpdateResponse locationUpdateResponse = (LocationUpdateResponse) payload;
                OnRideWynnFragment onRideWynnFragment = (OnRideWynnFragment) fragment;
                Double currentOdo = locationUpdateResponse.getCurrentODO();
                Double currentDte = locationUpdateResponse.getCurrentDTE();
                FragmentWynnOnRideScreenBinding binding = null;
                Integer shownDte = null;
                // Worked example: a DTE of 42.6 rounds to 43 and shows 43, while 70.2 rounds to 70
                // and shows 58. A null DTE leaves the tvDte text unchanged.
                if (currentDte != null) {
                    // Displayed distance-to-empty is capped at 58
                    shownDte =
                            Math.min(MathKt.roundToInt(currentDte), 58);
                }
                if (currentOdo != null) {
                    // Distance covered since the odometer reading stored at ride start
                    LocalStorage storage = onRideWynnFragment.localStorage;
                    // The stored start reading is rounded before subtracting. For example, with a
                    // stored 99.6 and a current 120.4, startOdo is 100, the difference is 20.4 and
                    // 20 is shown.
                    int startOdo = MathKt.roundToInt(storage.wynnPrefs.getFloat("WYNN_RIDE_START_ODO", -1.0F));
                    int odo = MathKt.roundToInt(currentOdo - startOdo);
                    // A zero or negative difference shows "0"; a null current ODO leaves the
                    // distance text unchanged.
                    if (odo > 0) {
                        binding = onRideWynnFragment.binding;
                        binding.rideStatsLayout.tvDistance.setText(String.valueOf(odo));
                    } else {
                        binding = onRideWynnFragment.binding;
                        binding.rideStatsLayout.tvDistance.setText("0");
                    }
                }
                // Logged at error level even when shownDte is null, which prints "DTE 3 null".
                Timber.e("DTE 3 " +  shownDte);
                if (shownDte != null) {
                    binding = onRideWynnFragment.binding;
                    binding.rideStatsLayout.tvDte.setText(shownDte.intValue()  + "");
                }
                break;
            default:
                // Payload must be the hosting WynnBaseActivity; its homePageDetails is passed as
                // it stands at run time.
                WynnBaseActivity activity = (WynnBaseActivity) payload;

                ((WynnHomePageFragment) fragment).setHomePageDetails(activity.homePageDetails, true);
                break;
        }
    }
}
