/*
 * Turns Google Maps camera events into work on a shared MapDrawHelper. When the camera stops and
 * updates are not paused, it acts only if no marker is selected or the camera is farther than the
 * refresh radius from it. It then sends a CLUSTER_CAMERA_IDLE message, may schedule a zone reload
 * 800 ms later, and clears the selection. The reload is scheduled only once auto refresh is on and
 * the camera has left the refresh radius around pendingLatLng. onCameraMove cancels a scheduled
 * reload, so the reload runs only after the camera has stayed still for 800 ms. motionHelper,
 * pendingLatLng, isAutoRefresh and isRouteActive carry state between calls.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

import android.location.Location;
import android.os.Message;

import app.talvelor.bike.ui.locationService.LocationHelper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import kotlin.Unit;


public final class MapCameraListener implements GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnMapClickListener {
    /**
     * Always a MapDrawHelper, since the only constructor takes one; each callback casts it back.
     */
    public final Object helper;

    public MapCameraListener(MapDrawHelper mapDrawHelper) {
        this.helper = mapDrawHelper;
    }

    @Override
    public final void onCameraIdle() {
        MapDrawHelper mapDrawHelper = (MapDrawHelper) this.helper;
        // While updates are paused, the whole idle handling is skipped, including clearing the
        // selected marker.
        if (!mapDrawHelper.isUpdatesPaused()) {
            GoogleMap googleMap = mapDrawHelper.googleMap;
            LatLng latLng = googleMap.getCameraPosition().target;
            float[] fArr = new float[1];
            Marker selectedMarker = mapDrawHelper.getSelectedMarker();
            if (selectedMarker != null) {
                // distanceBetween writes metres into fArr[0]. With no selected marker fArr[0]
                // stays 0, but the null test below decides first.
                Location.distanceBetween(selectedMarker.getPosition().latitude, selectedMarker.getPosition().longitude, latLng.latitude, latLng.longitude, fArr);
            }
            // Example: with a 500 m radius, a marker 300 m from the target stops here and stays
            // selected; at 700 m the rest runs.
            if (mapDrawHelper.getSelectedMarker() == null || fArr[0] > mapDrawHelper.getMapRefreshRadius()) {
                // A plain Message with the default what of 0; only the CLUSTER_CAMERA_IDLE key in
                // its data bundle marks it.
                Message message = new Message();
                message.getData().putBoolean("CLUSTER_CAMERA_IDLE", true);
                mapDrawHelper.getMainHandler().sendMessage(message);
                float[] fArr2 = new float[1];
                LatLng latLng2 = googleMap.getCameraPosition().target;
                LatLng latLng3 = mapDrawHelper.pendingLatLng;
                // Stays null only when pendingLatLng is null; the check below uses it to pick the
                // fallback.
                Unit unit = null;
                if (latLng3 != null) {
                    Location.distanceBetween(latLng3.latitude, latLng3.longitude, latLng2.latitude, latLng2.longitude, fArr2);
                    // The first idle after isAutoRefresh is false only turns it on, and so does a
                    // small move. Example: with a 500 m radius and pendingLatLng 300 m away there
                    // is no reload; at 700 m with auto refresh on, the next branch runs.
                    if (!mapDrawHelper.isAutoRefresh || fArr2[0] <= mapDrawHelper.mapRefreshRadius) {
                        mapDrawHelper.isAutoRefresh = true;
                    } else if (mapDrawHelper.motionHelper == null || mapDrawHelper.isRouteActive) {
                        // Refresh the map for the new camera target after a short delay
                        Runnable refreshRunnable = () -> {
                            // The route flag and pendingLatLng are set before either message is
                            // sent; pendingLatLng holds the camera target at this moment.
                            mapDrawHelper.isRouteActive = true;
                            mapDrawHelper.pendingLatLng = mapDrawHelper.googleMap.getCameraPosition().target;
                            Message refreshMessage = new Message();
                            // The ride-in-progress branch runs when the mode LiveData holds true
                            // and updates are not paused at run time; a null mode value counts as
                            // false. The LatLng sent is a copy of the target captured at idle
                            // time.
                            if (Boolean.TRUE.equals(mapDrawHelper.getModeLiveData().getValue()) && !mapDrawHelper.isUpdatesPaused()) {
                                refreshMessage.getData().putParcelable(
                                        "LOAD_ZONES_WHEN_RIDE_IN_PROGRESS",
                                        new LatLng(latLng2.latitude, latLng2.longitude));
                                mapDrawHelper.getMainHandler().sendMessage(refreshMessage);
                                // Returning here leaves isRouteDrawn untouched.
                                return;
                            }
                            // The other branch resets isRouteDrawn and sets SHOW_PROGRESS to true
                            // alongside the target.
                            mapDrawHelper.isRouteDrawn = false;
                            refreshMessage.getData().putParcelable(
                                    "LOAD_ZONES_AND_BIKES_IN_NON_PROGRESS",
                                    new LatLng(latLng2.latitude, latLng2.longitude));
                            refreshMessage.getData().putBoolean("SHOW_PROGRESS", true);
                            mapDrawHelper.getMainHandler().sendMessage(refreshMessage);
                        };
                        // A reload is scheduled when none is pending, or when isRouteActive is
                        // true, which the runnable sets when it runs. While this reload waits,
                        // isRouteActive is false and motionHelper is set, so another idle before
                        // it runs schedules no second one.
                        mapDrawHelper.isRouteActive = false;
                        // The delay is 800 ms on the UI handler; onCameraMove removes the runnable
                        // if the camera moves first.
                        mapDrawHelper.uiHandler.postDelayed(refreshRunnable, 800);
                        // Kept so onCameraMove can cancel it; the runnable itself does not clear
                        // this field.
                        mapDrawHelper.motionHelper = refreshRunnable;
                    }
                    // Marks that pendingLatLng existed, whichever branch ran.
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    // On the first idle there is no reference point, so the device location from
                    // LocationHelper becomes the baseline and no reload is scheduled on this pass.
                    mapDrawHelper.pendingLatLng = LocationHelper.getInstance().getLatLng();
                }
                // Cleared so the next idle skips the selected-marker distance test.
                mapDrawHelper.setSelectedMarker(null);
            }
        }
    }

    @Override
    public final void onCameraMove() {
        MapDrawHelper mapDrawHelper = (MapDrawHelper) this.helper;
        Runnable refreshRunnable = mapDrawHelper.motionHelper;
        if (refreshRunnable != null) {
            // Called repeatedly while the camera moves. Each call cancels the pending reload and
            // clears motionHelper, which lets the next idle schedule a fresh one.
            mapDrawHelper.uiHandler.removeCallbacks(refreshRunnable);
            mapDrawHelper.motionHelper = null;
        }
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        // A tap on the bare map changes nothing here.
    }
}
