/*
 * Runs one of four deferred UI actions, chosen by the mode given at construction, and casts the
 * shared target object to the type that mode expects. Mode 0 registers a camera-move listener on a
 * map and records its current zoom. Mode 1 sends a back press to a no-zone fragment's activity,
 * and mode 2 opens the soft keyboard for an activity. Any other mode reports the address
 * fragment's selected zone, or null, to its activity callback. Each mode must be paired with a
 * target of the matching type, or the cast in run throws ClassCastException.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.base.KeyboardStateEventsKt;
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2;
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.FragmentToActivityCallback;

import com.google.android.gms.maps.GoogleMap;

import kotlin.Unit;

import timber.log.Timber;

public final class DeferredActionRunnable implements Runnable {

    /**
     * Held as Object because its real type depends on mode, and it is cast only inside run.
     */
    public final Object target;
    /**
     * Picks the branch in run: 0, 1 and 2 each have their own case, and any other value takes the
     * default branch.
     */
    public final int mode;

    public DeferredActionRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                GoogleMap googleMap = (GoogleMap) target;
                MapWithRideFragment.Companion companion = MapWithRideFragment.Companion;
                // Any exception from the map calls is logged and swallowed, so the stored zoom may
                // stay at its previous value.
                try {
                    googleMap.setOnCameraMoveListener(new FragmentCallbackDispatcher(googleMap, 1));
                    // The current zoom level is stored in the application-wide mapZoom field.
                    YuluConsumerApplication.getInstance().mapZoom = googleMap.getCameraPosition().zoom;
                    return;
                } catch (Exception e) {
                    Timber.d(e);
                    e.printStackTrace();
                    return;
                }
            case 1:
                NoZoneNearFragment noZoneNearFragment = (NoZoneNearFragment) target;
                ComponentActivity activity = noZoneNearFragment.getActivity();
                // getActivity returns null once the fragment is detached, and then the back press
                // is skipped.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 2:
                // The keyboard is toggled with show flag 2, InputMethodManager.SHOW_FORCED,
                // against the window token of the content root.
                FragmentActivity fragmentActivity = (FragmentActivity) target;
                // Show the soft keyboard when it is not already open
                if (!KeyboardStateEventsKt.isKeyboardOpen(fragmentActivity)) {
                    ((InputMethodManager) fragmentActivity.getSystemService("input_method"))
                            .toggleSoftInputFromWindow(((ViewGroup) fragmentActivity.findViewById(android.R.id.content))
                            .getApplicationWindowToken(), 2, 0);
                }
                return;
            default:
                // Unit stays null unless a zone was selected, so the call below runs at most once,
                // with either the zone or null.
                Unit unit = null;
                SearchForAddressFragment searchForAddressFragment = (SearchForAddressFragment) target;
                ZoneDetailV2 zoneDetailV2 = searchForAddressFragment.selectedZone;
                if (zoneDetailV2 != null) {
                    // When a zone is selected but no callback is set, the method returns and
                    // reports nothing at all.
                    FragmentToActivityCallback fragmentToActivityCallback = searchForAddressFragment.activityCallback;
                    if (fragmentToActivityCallback == null) {
                        return;
                    }
                    fragmentToActivityCallback.onZoneDetailSelected(searchForAddressFragment.type, zoneDetailV2);
                    unit = Unit.INSTANCE;
                }
                // Reached with unit still null only when no zone was selected, and then null is
                // reported instead of a zone.
                if (unit == null) {
                    FragmentToActivityCallback fragmentToActivityCallback2 = searchForAddressFragment.activityCallback;
                    if (fragmentToActivityCallback2 != null) {
                        fragmentToActivityCallback2.onZoneDetailSelected(searchForAddressFragment.type, null);
                    }
                    return;
                }
                return;
        }
    }
}
