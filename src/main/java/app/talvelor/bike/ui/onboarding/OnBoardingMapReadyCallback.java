/*
 * Configures a GoogleMap when it becomes ready, with caseId choosing the owner held in target.
 * Case 0 styles the onboarding activity's map and centres it on the last stored user location.
 * Every other id hands the map to TestRideFragment.setUpMap. Target is cast per case, so pairing
 * an id with the wrong owner type throws ClassCastException.
 */
package app.talvelor.bike.ui.onboarding;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.ui.testRide.TestRideFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

public final class OnBoardingMapReadyCallback implements OnMapReadyCallback {
    // Selects which map setup this instance performs
    public final int caseId;
    public final Object target;

    public OnBoardingMapReadyCallback(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        switch (this.caseId) {
            case 0:
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.target;
                // Set up the map only when fine or coarse location is granted
                if (ContextCompat.checkSelfPermission(onBoardingActivity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(onBoardingActivity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    // The my-location layer needs a location permission, which is why this whole
                    // setup sits inside the permission check.
                    googleMap.setMyLocationEnabled(true);
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    // A minimum zoom of 10 stops the user from zooming out past city level, while
                    // the camera below starts much closer at 17.
                    googleMap.setMinZoomPreference(10.0f);
                    // If the raw style resource cannot be loaded or parsed, the exception is
                    // logged and the map keeps its default look.
                    try {
                        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(onBoardingActivity, R.raw.custom_map_four));
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                    googleMap.getUiSettings().setRotateGesturesEnabled(true);
                    googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    googleMap.getUiSettings().setTiltGesturesEnabled(true);
                    googleMap.setBuildingsEnabled(false);
                    // The camera jumps without animation to the last location kept in
                    // LocalStorage, for example 17.0 zoom around the stored latitude and
                    // longitude.
                    double latitude = onBoardingActivity.getLocalStorage().getLastUserLocation().getLatitude();
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, onBoardingActivity.getLocalStorage().getLastUserLocation().getLongitude()), 17.0f));
                    return;
                }
                // Without either permission the map is left with its default settings and camera.
                return;
            default:
                TestRideFragment.setUpMap((TestRideFragment) this.target, googleMap);
                return;
        }
    }
}
