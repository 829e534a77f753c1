/*
 * Holds deferred actions for the ride end fragment, with classId choosing which one run performs.
 * Values 0 and 1 navigate back, and 1 does so only while the fragment is added. Values 2 to 5 pin
 * the bottom sheet open, and 6 clears a stored device preference. Any other value lets the sheet
 * be hidden again.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.util.LocalStorage;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class RideEndRunnable implements Runnable {

    /**
     * Fixed at construction and read by run to select the action.
     */
    public final int classId;
    public final RideEndFragment fragment;

    public RideEndRunnable(int classId, RideEndFragment rideEndFragment) {
        this.classId = classId;
        this.fragment = rideEndFragment;
    }

    @Override
    public final void run() {
        int classId = this.classId;
        RideEndFragment rideEndFragment = this.fragment;
        switch (classId) {
            case 0:
                // requireActivity throws IllegalStateException when no activity is attached;
                // unlike case 1, this case does not check isAdded first.
                rideEndFragment.requireActivity().onBackPressed();
                return;
            case 1:
                // A runnable may run after the fragment has been removed, so this branch goes back
                // only while it is still added.
                if (rideEndFragment.isAdded()) {
                    rideEndFragment.requireActivity().onBackPressed();
                }
                return;
            case 2:
                // Cases 2 to 5 do the same thing: they expand the bottom sheet and then make it
                // not hideable.
                rideEndFragment.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                rideEndFragment.mBottomSheetBehavior.setHideable(false);
                return;
            case 3:
                rideEndFragment.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                rideEndFragment.mBottomSheetBehavior.setHideable(false);
                return;
            case 4:
                rideEndFragment.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                rideEndFragment.mBottomSheetBehavior.setHideable(false);
                return;
            case 5:
                rideEndFragment.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                rideEndFragment.mBottomSheetBehavior.setHideable(false);
                return;
            case 6:
                LocalStorage localStorage = rideEndFragment.localStorage;
                // When localStorage is null, nothing is written.
                if (localStorage != null) {
                    // Overwrites the "MAP_BLE_IMEI_MAC" entry in the device preferences with an
                    // empty string; the key itself stays in place.
                    CommonUtils.putStringPref(localStorage.devicePrefs, "MAP_BLE_IMEI_MAC", "");
                    return;
                }
                return;
            default:
                // Only this default branch makes the sheet hideable again.
                rideEndFragment.mBottomSheetBehavior.setHideable(true);
                return;
        }
    }
}
