/*
 * Handles clicks for three fragments, chosen by mode, and casts the stored fragment to match. Mode
 * 0 sends a back press to a no-zone fragment's activity. Mode 1 forwards that fragment's message,
 * sub-message and location to its activity callback while a zone is shown, and otherwise backs out
 * like mode 0. Any other mode logs a profile-edit event and launches ProfileActivity through the
 * bottom menu fragment's launcher. A mode paired with the wrong fragment type throws
 * ClassCastException.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.FragmentToActivityCallback;
import app.talvelor.bike.ui.profileV2.activity.ProfileActivity;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;

public final class FragmentClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final int mode;

    public FragmentClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both start null and stay null on every path that does not reach the callback.
        FragmentToActivityCallback fragmentToActivityCallback = null;
        Object obj = null;
        Fragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                NoZoneNearFragment noZoneNearFragment = (NoZoneNearFragment) fragment;
                ComponentActivity activity = noZoneNearFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 1:
                NoZoneNearFragment noZoneNearFragment2 = (NoZoneNearFragment) fragment;
                // When no zone is shown, this mode behaves like mode 0 and backs out.
                if (noZoneNearFragment2.isYuluZoneShown) {
                    String str = noZoneNearFragment2.extraMessage;
                    if (str != null) {
                        LatLng latLng = noZoneNearFragment2.location;
                        if (latLng != null) {
                            FragmentToActivityCallback fragmentToActivityCallback2 = noZoneNearFragment2.activityCallback;
                            if (fragmentToActivityCallback2 != null) {
                                fragmentToActivityCallback = fragmentToActivityCallback2;
                                // obj becomes non-null only when a callback exists; without one
                                // nothing is called and the toast below shows.
                                obj = fragmentToActivityCallback;
                                // The sub-message may be null here; only the message, location and
                                // callback are checked first.
                                fragmentToActivityCallback.onNoZoneNearRequested(noZoneNearFragment2, noZoneNearFragment2.extraSubMessage, str, latLng);
                                // Unit marks that the activity was told, and that suppresses the
                                // error toast below.
                                obj = Unit.INSTANCE;
                            }
                        }
                    }
                    // Message, location or callback missing: nothing was sent to the activity
                    if (obj == null) {
                        noZoneNearFragment2.showToastIfAttached(noZoneNearFragment2.getString(R.string.server_error));
                    }
                    return;
                }
                ComponentActivity activity2 = noZoneNearFragment2.getActivity();
                if (activity2 != null) {
                    activity2.onBackPressed();
                    return;
                }
                return;
            default:
                BottomNavMenuFragment bottomNavMenuFragment = (BottomNavMenuFragment) fragment;
                // The event is logged before the launch, so it is recorded even if starting the
                // activity throws.
                YuluConsumerApplication.getInstance().logEvent("MENU_PROFILE-EDIT_CTA");
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context.
                Intent intent = new Intent(bottomNavMenuFragment.requireContext(), ProfileActivity.class);
                bottomNavMenuFragment.getStartActivityLauncher().launch(intent);
                return;
        }
    }
}
