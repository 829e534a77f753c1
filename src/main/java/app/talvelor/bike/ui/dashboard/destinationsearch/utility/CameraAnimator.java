/*
 * Moves a Google Map camera so that a LatLngBounds fills the view, and is built as a Runnable. The
 * int type picks the owner's class: 0 means the owner is a MapDrawHelper, and any other value
 * means a MapHelper. In both cases the owner's googleMap field supplies the map. When the view
 * dimensions are known, the size-aware bounds update is used; otherwise a fixed padding is used.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

import app.talvelor.bike.ui.ltr.builders.MapHelper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

// Animates the map camera so that it fits the given bounds.
public final class CameraAnimator implements Runnable {
    public final int type;
    /**
     * All values are fixed at construction. Owner must match type, or the cast in run throws
     * ClassCastException.
     */
    public final int width, height; public final Object owner; public final LatLngBounds bounds; public final int padding;

    public CameraAnimator(int width, int height, Object owner, LatLngBounds bounds, int padding, int type) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.owner = owner;
        this.bounds = bounds;
        this.padding = padding;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                int areaWidth = width;
                int areaHeight = height;
                LatLngBounds targetBounds = bounds;
                int areaPadding = padding;
                MapDrawHelper mapDrawHelper = (MapDrawHelper) owner;
                GoogleMap googleMap = mapDrawHelper.googleMap;
                // A zero width or height, for example width 0 and height 800, falls back to the
                // padding-only update with 450 px around the bounds.
                if (areaWidth == 0 || areaHeight == 0) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(targetBounds, 450));
                } else {
                    // When both sizes are known, for example 1080 by 600 with padding 40, the
                    // bounds are fitted into that area, inset by 40 px.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(targetBounds, areaWidth, areaHeight, areaPadding));
                }
                break;
            default:
                int mapWidth = width;
                int mapHeight = height;
                LatLngBounds mapBounds = bounds;
                int mapPadding = padding;
                MapHelper mapHelper = (MapHelper) owner;
                GoogleMap map = mapHelper.googleMap;
                if (mapWidth == 0 || mapHeight == 0) {
                    // In this branch a failure of the first update is logged and retried once with
                    // 200 px padding. The type 0 branch has no such retry.
                    try {
                        map.animateCamera(CameraUpdateFactory.newLatLngBounds(mapBounds, 450));
                    } catch (Exception e) {
                        e.printStackTrace();
                        map.animateCamera(CameraUpdateFactory.newLatLngBounds(mapBounds, 200));
                    }
                } else {
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(mapBounds, mapWidth, mapHeight, mapPadding));
                }
                break;
        }
    }
}
