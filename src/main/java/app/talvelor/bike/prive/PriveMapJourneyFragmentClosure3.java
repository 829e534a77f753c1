/*
 * Retrofit callback that takes a location from the server's data object and shows it on the
 * journey map of a PriveMapJourneyFragment. onResponse parses latitude and longitude into a LatLng
 * and refreshes the fragment's currentLocation from LocationHelper. It then either moves the
 * existing userMarker or, on the first result with a map ready, creates the marker, centres the
 * camera and turns on the my-location layer. The fragment's userMarker and googleMap fields are
 * shared state read and written here.
 */
package app.talvelor.bike.prive;

import android.os.Build;

import app.talvelor.bike.R;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.ui.locationService.LocationHelper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PriveMapJourneyFragmentClosure3 implements Callback<BaseResponse> {
    public final PriveMapJourneyFragment fragment;

    public PriveMapJourneyFragmentClosure3(PriveMapJourneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        th.getMessage();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Only a 2xx reply with a body whose latitude and longitude are not JSON null is used; any
        // other reply leaves the map unchanged.
        if (response.isSuccessful() && response.body() != null && 
                !((BaseResponse) response.body()).getData().get("latitude").isJsonNull() && 
                !((BaseResponse) response.body()).getData().get("longitude").isJsonNull()) {
            // Coordinates are read as strings and parsed, so a data value of "48.85" becomes
            // 48.85.
            LatLng latLng = new LatLng(
                    Double.parseDouble(((BaseResponse) response.body()).getData().get("latitude").getAsString()), 
                    Double.parseDouble(((BaseResponse) response.body()).getData().get("longitude").getAsString()));
            PriveMapJourneyFragment fragment = this.fragment;
            // currentLocation is taken from the device position held by LocationHelper, not from
            // the server coordinates.
            fragment.currentLocation.setLatitude(LocationHelper.getInstance().getLatLng().latitude);
            fragment.currentLocation.setLongitude(LocationHelper.getInstance().getLatLng().longitude);
            Marker marker = fragment.userMarker;
            // Once a marker exists, later replies only move it and return early, so the camera
            // move and my-location setup happen only when the marker is created.
            if (marker != null) {
                marker.setPosition(latLng);
                return;
            }
            GoogleMap googleMap = fragment.googleMap;
            // Without a map nothing is drawn; a later response creates the marker if the map has
            // been set by then.
            if (googleMap != null) {
                fragment.userMarker = googleMap.addMarker(new MarkerOptions().position(latLng));
                fragment.userMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bike_in_ride));
                fragment.userMarker.showInfoWindow();
                // The camera centres on the device position at zoom 16, while the marker sits at
                // the server position.
                fragment.googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(LocationHelper.getInstance().getLatLng(), 16.0f));
                // 0 is PackageManager.PERMISSION_GRANTED, and either location permission is
                // enough. Below API 23 no runtime check is made, and a null activity also falls
                // through to enabling the layer.
                if (Build.VERSION.SDK_INT < 23 || fragment.getActivity() == null
                        || androidx.core.content.ContextCompat.checkSelfPermission(fragment.getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == 0
                        || androidx.core.content.ContextCompat.checkSelfPermission(fragment.getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
                    fragment.googleMap.setMyLocationEnabled(true);
                }
            }
        }
    }
}
