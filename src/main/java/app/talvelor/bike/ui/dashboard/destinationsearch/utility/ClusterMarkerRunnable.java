/*
 * Performs one of two updates on a MapDrawHelper's shared fields when run. Mode 0 draws, or
 * redraws, the marker at currentLatLng, using the Miracle icon when bikeCategory equals the
 * Miracle category id and the move icon otherwise, then sets isFirstCameraMove. Every other mode
 * only sets shouldAnimate. Fields are read and written directly on the helper, and addMarker is a
 * Google Maps call, so the runnable has to run on the main thread, as Google Maps requires.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

import app.talvelor.bike.appConstants.AppConstants;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.Lazy;

public final class ClusterMarkerRunnable implements Runnable {
    /**
     * Shared with the caller; this runnable replaces its locationMarker and sets its flags.
     */
    public final MapDrawHelper helper;
    // 0 redraws the location marker, anything else enables animation
    public final int mode;

    public ClusterMarkerRunnable(MapDrawHelper mapDrawHelper, int mode) {
        this.mode = mode;
        this.helper = mapDrawHelper;
    }

    @Override
    public final void run() {
        MapDrawHelper mapDrawHelper = this.helper;
        switch (this.mode) {
            case 0:
                // These are local snapshots of the helper's fields. Each icon Lazy is only forced
                // by getValue, so only the chosen icon is built here.
                Marker locationMarker = mapDrawHelper.locationMarker;
                Lazy miracleIcon = mapDrawHelper.miracleRideIconLazy;
                Lazy moveIcon = mapDrawHelper.moveRideIconLazy;
                GoogleMap googleMap = mapDrawHelper.googleMap;
                try {
                    if (locationMarker == null) {
                        int bikeCategory = mapDrawHelper.bikeCategory;
                        // The Miracle id is a nullable Integer; when it is null, the move icon is
                        // used.
                        Integer miracleId = AppConstants.BikeCategory.Miracle.id;
                        if (miracleId == null || bikeCategory != miracleId.intValue()) {
                            // flat(true) keeps the icon lying on the map surface, so it rotates
                            // and tilts with the map. Anchor (0.5, 0.3) pins the position at the
                            // icon's horizontal centre, 30% down from its top.
                            mapDrawHelper.locationMarker = googleMap.addMarker(new MarkerOptions().position(mapDrawHelper.currentLatLng).flat(true).anchor(0.5f, 0.3f).icon((BitmapDescriptor) moveIcon.getValue()));
                        } else {
                            mapDrawHelper.locationMarker = googleMap.addMarker(new MarkerOptions().position(mapDrawHelper.currentLatLng).flat(true).anchor(0.5f, 0.3f).icon((BitmapDescriptor) miracleIcon.getValue()));
                        }
                    } else {
                        // The old marker is removed before the new one is added, so this path
                        // leaves only one location marker. The icon is chosen again, which picks
                        // up a changed bikeCategory.
                        locationMarker.remove();
                        int bikeCategory2 = mapDrawHelper.bikeCategory;
                        Integer miracleId2 = AppConstants.BikeCategory.Miracle.id;
                        if (miracleId2 == null || bikeCategory2 != miracleId2.intValue()) {
                            mapDrawHelper.locationMarker = googleMap.addMarker(new MarkerOptions().position(mapDrawHelper.currentLatLng).flat(true).anchor(0.5f, 0.3f).icon((BitmapDescriptor) moveIcon.getValue()));
                        } else {
                            mapDrawHelper.locationMarker = googleMap.addMarker(new MarkerOptions().position(mapDrawHelper.currentLatLng).flat(true).anchor(0.5f, 0.3f).icon((BitmapDescriptor) miracleIcon.getValue()));
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as one from a null googleMap, is only printed;
                    // locationMarker then keeps its previous value.
                    e.printStackTrace();
                }
                // Set even when drawing failed.
                mapDrawHelper.isFirstCameraMove = true;
                return;
            default:
                // Only the flag changes; nothing is drawn.
                mapDrawHelper.shouldAnimate = true;
                return;
        }
    }
}
