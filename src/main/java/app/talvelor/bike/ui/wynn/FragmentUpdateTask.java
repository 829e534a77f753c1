package app.talvelor.bike.ui.wynn;

import androidx.fragment.app.Fragment;

import app.talvelor.bike.databinding.FragmentWynnOnRideScreenBinding;
import app.talvelor.bike.models.LocationUpdateResponse;
import app.talvelor.bike.ui.wynn.fragments.OnRideWynnFragment;
import app.talvelor.bike.ui.wynn.fragments.WynnHomePageFragment;
import app.talvelor.bike.util.KotlinUtility;
import app.talvelor.bike.util.LocalStorage;

import kotlin.math.MathKt;

import timber.log.Timber;

/**
 * Posts UI updates to a fragment; mode 0 refreshes ride stats, any other mode refreshes the home
 * page from the activity.
 */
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
        Object obj = this.payload;
        Fragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                LocationUpdateResponse locationUpdateResponse = (LocationUpdateResponse) obj;
                OnRideWynnFragment onRideWynnFragment = (OnRideWynnFragment) fragment;
                Double d = locationUpdateResponse.getCurrentODO();
                Double d2 = locationUpdateResponse.getCurrentDTE();
                FragmentWynnOnRideScreenBinding binding = null;
                Integer num = null;
                if (d2 != null) {
                    KotlinUtility.INSTANCE.getClass();
                    // Displayed distance-to-empty is capped at 58
                    num =
                            Math.min(MathKt.roundToInt(d2), 58);
                }
                if (d != null) {
                    // Distance covered since the odometer reading stored at ride start
                    LocalStorage storage = onRideWynnFragment.localStorage;
                    // Stored start falls back to -1 when missing, which adds one to the computed
                    // distance.
                    int startOdo = MathKt.roundToInt((storage == null ? null : storage).wynnPrefs.getFloat("WYNN_RIDE_START_ODO", -1.0F));
                    // Example: current 1250.6 with start 1240 gives 11.
                    int odo = MathKt.roundToInt(d - startOdo);
                    // Zero or negative distance shows "0".
                    if (odo > 0) {
                        binding = onRideWynnFragment.binding;
                        (binding == null ? null : binding).rideStatsLayout.tvDistance.setText(String.valueOf(odo));
                    } else {
                        binding = onRideWynnFragment.binding;
                        (binding == null ? null : binding).rideStatsLayout.tvDistance.setText("0");
                    }
                }
                Timber.e("DTE 3 " +  num);
                // DTE label is left unchanged when the response has no DTE.
                if (num != null) {
                    binding = onRideWynnFragment.binding;
                    (binding == null ? null : binding).rideStatsLayout.tvDte.setText(num.intValue()  + "");
                }
                break;
            default:
                WynnBaseActivity this$0 = (WynnBaseActivity) obj;

                ((WynnHomePageFragment) fragment).setHomePageDetails(this$0.homePageDetails, true);
                break;
        }
    }
}
