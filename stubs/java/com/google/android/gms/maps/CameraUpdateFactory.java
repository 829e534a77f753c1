// Stands in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps; no Play
// services on this host): camera moves worked out with the Web Mercator projection of Projection.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Unlike the library, which throws until the maps are initialised, these factories work at any
 * time.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition camera) {
        return new CameraUpdate((from, map) -> camera);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((from, map) -> new CameraPosition(target, from.zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((from, map) -> new CameraPosition(target, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((from, map) -> new CameraPosition(from.target, zoom, from.tilt, from.bearing));
    }

    /** Pans by the given pixels (right and down positive). */
    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return new CameraUpdate((from, map) -> {
            double[] xy = Projection.worldPoint(from.target, from.zoom);
            LatLng target = Projection.fromWorldPoint(xy[0] + xPixel, xy[1] + yPixel, from.zoom);
            return new CameraPosition(target, from.zoom, from.tilt, from.bearing);
        });
    }

    /** Fits the bounds in the map's laid-out size less the padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Where the library throws if the map has no size yet, this stub's map falls back to the
        // display's width and height.
        return new CameraUpdate((from, map) -> fit(bounds, map.width(), map.height(), padding, from));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((from, map) -> fit(bounds, width, height, padding, from));
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, CameraPosition from) {
        double[] sw = Projection.worldPoint(bounds.southwest, 0f);
        double[] ne = Projection.worldPoint(bounds.northeast, 0f);
        double dx = ne[0] >= sw[0] ? ne[0] - sw[0] : ne[0] + 256.0 - sw[0];
        double dy = sw[1] - ne[1];
        double fitX = dx > 0 ? Math.max(width - 2.0 * padding, 1.0) / dx : Double.MAX_VALUE;
        double fitY = dy > 0 ? Math.max(height - 2.0 * padding, 1.0) / dy : Double.MAX_VALUE;
        float zoom = (float) Math.min(GoogleMap.MAX_ZOOM, Math.max(GoogleMap.MIN_ZOOM, Math.log(Math.min(fitX, fitY)) / Math.log(2)));
        return new CameraPosition(bounds.getCenter(), zoom, 0f, 0f);
    }
}
