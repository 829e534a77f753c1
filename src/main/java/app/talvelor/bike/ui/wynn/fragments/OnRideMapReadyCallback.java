/*
 * Runs when the on-ride map is ready. It always stores the map on the fragment, then configures it
 * only if fine or coarse location permission is granted. Configuration enables the my-location
 * layer, applies a raw map style, sets gestures and bottom padding, and animates the camera to the
 * location helper's LatLng at zoom 17. Without either permission, the map is stored but left with
 * its defaults.
 */
package app.talvelor.bike.ui.wynn.fragments;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;

/**
 * Configures the on-ride map once it is ready, if a location permission is granted.
 */
public final class OnRideMapReadyCallback implements OnMapReadyCallback {
    public final OnRideWynnFragment fragment;

    public OnRideMapReadyCallback(OnRideWynnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        {
            // Stored before the permission checks, so the fragment holds the map even on the early
            // return.
            fragment.googleMap = map;
            Context context = fragment.getContext();
            boolean access_fine_location = false;
            // getContext is null while the fragment is not attached, which is treated as
            // permission not granted.
            if (context != null) {
                if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    access_fine_location = true;
                }
            }

            // Coarse location is checked only when fine is missing. Either one is enough to
            // continue.
            if (!access_fine_location) {
                Context context1 = fragment.getContext();
                boolean access_coarse_location = false;
                if (context1 != null) {
                    if (ContextCompat.checkSelfPermission(context1, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        access_coarse_location = true;
                    }
                }

                if (!access_coarse_location) {
                    return;
                }
            }

            GoogleMap googleMap = fragment.googleMap;
            if (googleMap != null) {
                // setMyLocationEnabled throws SecurityException without a location permission,
                // which is why the checks above must come first.
                googleMap.setMyLocationEnabled(true);
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                // A style that cannot be loaded or applied is logged, and the map keeps its
                // default style instead of failing setup.
                try {
                    googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(fragment.requireContext(), R.raw.custom_map_four));
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }

                googleMap.getUiSettings().setRotateGesturesEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                googleMap.getUiSettings().setTiltGesturesEnabled(true);
                googleMap.setBuildingsEnabled(false);
                // Padding is in pixels. 450 at the bottom moves the map's visual center and
                // controls up, clear of the bottom area.
                googleMap.setPadding(0, 0, 0, 450);
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(fragment.locationHelper.getLatLng(), 17.0f));
            }
        }
    }
}
