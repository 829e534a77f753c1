/*
 * Tracks the camera of the pick-location map for its fragment. When the camera starts moving, it
 * hides the address card and pin once and shows the confirm button. When the camera settles, it
 * stores the map centre as the selected position and starts a reverse geocode of it, with the
 * result handled by the fragment's GeocoderHandler.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.view.View;

import app.talvelor.bike.databinding.FragmentPickLocationFromMapBinding;
import app.talvelor.bike.util.GeoCodeLocation;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import timber.log.Timber;

public final class MapCameraListener implements GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener {

    public final PickLocationFromMapFragment fragment;

    public MapCameraListener(PickLocationFromMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCameraIdle() {
        PickLocationFromMapFragment fragment = this.fragment;
        // Each step is null-checked, so an idle event before the map is set does nothing.
        GoogleMap googleMap = fragment.googleMap;
        if (googleMap != null) {
            CameraPosition cameraPosition = googleMap.getCameraPosition();
            if (cameraPosition != null) {
                LatLng latLng = cameraPosition.target;
                if (latLng != null) {
                    // The centre is stored before the geocode starts, so the selected position is
                    // set whatever the lookup returns.
                    fragment.selectedLatLng = latLng;
                    // A new GeocoderHandler is created for each idle event and is bound to this
                    // fragment.
                    GeoCodeLocation.reverseGeocode(latLng.latitude, latLng.longitude, fragment.new GeocoderHandler());
                }
            }
        }
    }

    @Override
    public final void onCameraMove() {
        // Logs at error level on every move callback, not only on the first one.
        Timber.e("Moving", new Object[0]);
        PickLocationFromMapFragment pickLocationFromMapFragment = this.fragment;
        // Skips all view work while the fragment is not attached to its activity.
        if (pickLocationFromMapFragment.isAdded()) {
            FragmentPickLocationFromMapBinding fragmentPickLocationFromMapBinding = pickLocationFromMapFragment.binding;
            FragmentPickLocationFromMapBinding fragmentPickLocationFromMapBinding2 = null;
            if (fragmentPickLocationFromMapBinding == null) {
                fragmentPickLocationFromMapBinding = null;
            }
            // Only acts while the card is visible, so the hide animation runs once per drag,
            // not on every frame.
            if (fragmentPickLocationFromMapBinding.cardLayout.getVisibility() == View.VISIBLE) {
                FragmentPickLocationFromMapBinding fragmentPickLocationFromMapBinding3 = pickLocationFromMapFragment.binding;
                if (fragmentPickLocationFromMapBinding3 == null) {
                    fragmentPickLocationFromMapBinding3 = null;
                }
                // INVISIBLE hides the pin but keeps its layout space so the map centre stays
                // aligned.
                fragmentPickLocationFromMapBinding3.pinImage.setVisibility(View.INVISIBLE);
                FragmentPickLocationFromMapBinding fragmentPickLocationFromMapBinding4 = pickLocationFromMapFragment.binding;
                if (fragmentPickLocationFromMapBinding4 == null) {
                    fragmentPickLocationFromMapBinding4 = null;
                }
                fragmentPickLocationFromMapBinding4.cardLayout.startAnimation(pickLocationFromMapFragment.hideAnimation);
                FragmentPickLocationFromMapBinding fragmentPickLocationFromMapBinding5 = pickLocationFromMapFragment.binding;
                if (fragmentPickLocationFromMapBinding5 == null) {
                    fragmentPickLocationFromMapBinding5 = null;
                }
                // GONE also removes the card from layout, and it is what makes the visibility
                // check above fail on later move events.
                fragmentPickLocationFromMapBinding5.cardLayout.setVisibility(View.GONE);
                FragmentPickLocationFromMapBinding fragmentPickLocationFromMapBinding6 = pickLocationFromMapFragment.binding;
                if (fragmentPickLocationFromMapBinding6 != null) {
                    fragmentPickLocationFromMapBinding2 = fragmentPickLocationFromMapBinding6;
                }
                // The confirm button is shown in place of the hidden card.
                fragmentPickLocationFromMapBinding2.confirmButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
