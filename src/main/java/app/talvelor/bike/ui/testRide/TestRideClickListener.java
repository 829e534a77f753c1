/*
 * Click handler shared by two buttons of the test-ride screen, with the mode fixed at
 * construction. Mode 0 animates the map camera back to the fragment's last known location. Any
 * other mode checks the journey view model's cached open-and-keep response. If none is cached, it
 * closes the host activity. Otherwise it launches one of two coroutines on the main dispatcher in
 * the fragment's lifecycle scope, so they are cancelled when the fragment's lifecycle is
 * destroyed.
 */
package app.talvelor.bike.ui.testRide;

import android.location.Location;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class TestRideClickListener implements View.OnClickListener {
    public final int mode;
    public final TestRideFragment fragment;

    public TestRideClickListener(TestRideFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TestRideFragment testRideFragment = this.fragment;
        // Only 0 is matched, so every other mode value takes the journey branch.
        switch (this.mode) {
            case 0:
                // Both googleMap and lastLocation must be non-null here, or this case throws a
                // NullPointerException.
                GoogleMap googleMap = testRideFragment.googleMap;
                // Seeding the builder with the current position keeps any field not set below.
                CameraPosition.Builder builder = new CameraPosition.Builder(googleMap.getCameraPosition());
                Location location = testRideFragment.lastLocation;
                // Bearing 0 turns the map north-up and zoom 15 is fixed, while tilt takes the
                // map's minimum zoom level as its value.
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder.target(new LatLng(location.getLatitude(), location.getLongitude())).bearing(0.0f).zoom(15.0f).tilt(googleMap.getMinZoomLevel()).build()));
                return;
            default:
                HasOpenAndKeepResponse hasOpenAndKeepResponse = testRideFragment.getJourneyViewModel().getHasOpenAndKeepResponse();
                // With no response cached, the screen simply closes instead of deciding between
                // the two coroutines.
                if (hasOpenAndKeepResponse == null) {
                    testRideFragment.requireActivity().finish();
                    return;
                } else {
                    // The open-journey flag picks which coroutine runs, and both get the same
                    // fragment.
                    if (hasOpenAndKeepResponse.getHasOpenJourneyResponse().getOpenJourneyStatus()) {
                        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(testRideFragment);
                        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new TestRideFragmentInitViewsClosure2x1x1(testRideFragment));
                        return;
                    } else {
                        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(testRideFragment);
                        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new TestRideFragmentInitViewsClosure2x1x2(testRideFragment));
                        return;
                    }
                }
        }
    }
}
