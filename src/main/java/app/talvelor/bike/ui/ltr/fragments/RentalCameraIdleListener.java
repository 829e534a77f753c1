/*
 * Decides what to do each time the map camera stops moving, using state held on
 * RentalLandingFragment. It measures the distance from selectedMarkerPosition, an anchor point
 * reset whenever a reload starts, to the new camera target. Once that distance passes the
 * threshold, it reloads map data around the target. Otherwise a pending marker selection is
 * consumed: on first load the camera is framed around the user and the current marker, and later a
 * coroutine is launched on the IO dispatcher. isMarkerSelected is cleared before acting, so each
 * selection is handled once.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.location.Location;

import androidx.lifecycle.LifecycleOwnerKt;

import app.talvelor.bike.models.ltrjouneyModel.LtrLandingPageResponse;
import app.talvelor.bike.ui.ltr.builders.RentalMapHelper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import kotlin.Pair;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

public final class RentalCameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final GoogleMap map;
    public final RentalLandingFragment fragment;

    public RentalCameraIdleListener(RentalLandingFragment rentalLandingFragment, GoogleMap googleMap) {
        this.map = googleMap;
        this.fragment = rentalLandingFragment;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
    public final void onCameraIdle() {
        LatLng target = this.map.getCameraPosition().target;
        RentalLandingFragment rentalLandingFragment = this.fragment;
        // The first idle with no anchor adopts the current target, so its distance is 0 and no
        // reload happens.
        if (rentalLandingFragment.selectedMarkerPosition == null) {
            rentalLandingFragment.selectedMarkerPosition = target;
        }
        float[] distance = new float[1];
        LatLng markerPosition = rentalLandingFragment.selectedMarkerPosition;
        if (markerPosition != null) {
            // distanceBetween writes the distance in metres into distance[0].
            Location.distanceBetween(markerPosition.latitude, markerPosition.longitude, target.latitude, target.longitude, distance);
            Timber.d("Distance => " + distance[0]);
            // The lines up to the threshold only log the API radius and both locations.
            LtrLandingPageResponse response = rentalLandingFragment.cachedResponse;
            Double selected_radius = response != null ? response.getSelected_radius() : null;
            StringBuilder sb = new StringBuilder("API Distance => ");
            sb.append(selected_radius);
            Timber.d(sb.toString());
            Double cameraLatitude = rentalLandingFragment.selectedMarkerPosition != null ? Double.valueOf(rentalLandingFragment.selectedMarkerPosition.latitude) : null;
            Double cameraLongitude = rentalLandingFragment.selectedMarkerPosition != null ? Double.valueOf(rentalLandingFragment.selectedMarkerPosition.longitude) : null;
            Timber.d("Camera location => " + cameraLatitude + ", " + cameraLongitude);
            Double currentLatitude = rentalLandingFragment.currentLocation != null ? Double.valueOf(rentalLandingFragment.currentLocation.latitude) : null;
            Double currentLongitude = rentalLandingFragment.currentLocation != null ? Double.valueOf(rentalLandingFragment.currentLocation.longitude) : null;
            Timber.d("Current location => " + currentLatitude + ", " + currentLongitude);
            LtrLandingPageResponse latestResponse = rentalLandingFragment.cachedResponse;
            Double radius = latestResponse != null ? latestResponse.getSelected_radius() : null;
            // Reload once the camera moves 500 m beyond the selected radius (2 km by default)
            double threshold = (radius != null ? radius.doubleValue() : 2000.0d) + 500.0d;
            // No reload happens while isFirstLoad is set, even past the threshold.
            if (distance[0] > threshold && !rentalLandingFragment.isFirstLoad) {
                // Moving the anchor to the target makes the next comparison start from the newly
                // loaded area.
                rentalLandingFragment.selectedMarkerPosition = target;
                LatLng updatedPosition = rentalLandingFragment.selectedMarkerPosition;
                Double updatedLongitude = updatedPosition != null ? Double.valueOf(updatedPosition.longitude) : null;
                Timber.d("API call camera location => " + target.latitude + ", " + updatedLongitude);
                rentalLandingFragment.bottomSheetFragment.startLoader();
                rentalLandingFragment.fetchMapData(new LatLng(target.latitude, target.longitude));
                return;
            }
            // Each return below ends the handler without reaching the later marker branch,
            // including when the marker, its position or the user location is missing.
            if (rentalLandingFragment.isFirstLoad && rentalLandingFragment.isMarkerSelected) {
                rentalLandingFragment.isMarkerSelected = false;
                Marker marker = rentalLandingFragment.getRentalMapHelper().currentMarker;
                if (marker != null) {
                    LatLng position = marker.getPosition();
                    if (position != null) {
                        LatLng userLocation = rentalLandingFragment.currentLocation;
                        Double userLatitude = userLocation != null ? Double.valueOf(userLocation.latitude) : null;
                        LatLng userLocationForLongitude = rentalLandingFragment.currentLocation;
                        Double userLongitude = userLocationForLongitude != null ? userLocationForLongitude.longitude : null;
                        if (userLatitude == null || userLongitude == null) {
                            return;
                        }
                        LatLng[] latLngArr = new LatLng[2];
                        // currentLocation is unboxed here and is known to be present at this point.
                        latLngArr[0] = new LatLng(userLatitude, userLongitude);
                        latLngArr[1] = new LatLng(position.latitude, position.longitude);
                        // Framing both points shows the user location and the selected marker
                        // together. The helper returns a centre and a zoom level, and the zoom is
                        // narrowed to a float.
                        Pair centerAndZoom = RentalMapHelper.Companion.getCenterAndZoom(latLngArr);
                        GoogleMap googleMap = rentalLandingFragment.googleMap;
                        if (googleMap != null) {
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom((LatLng) centerAndZoom.getFirst(), (float) ((Number) centerAndZoom.getSecond()).doubleValue()));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            if (rentalLandingFragment.isMarkerSelected) {
                rentalLandingFragment.isMarkerSelected = false;
                // Marker selections after the first load are handed to a coroutine on the IO
                // dispatcher, tied to the fragment's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(rentalLandingFragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RentalLandingFragmentLoadGoogleMapClosure1x4x1x1(rentalLandingFragment));
            }
        }
    }
}
