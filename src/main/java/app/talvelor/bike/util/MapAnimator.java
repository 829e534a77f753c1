package app.talvelor.bike.util;

import android.animation.ValueAnimator;
import android.graphics.Color;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a route on the map, either at once or growing from its start over a short animation, and
 * moves the camera. One shared instance serves the screens that draw one route at a time; others
 * make their own.
 */
public class MapAnimator {

    private static final long ROUTE_ANIMATION_MS = 1500L;
    private static final float ROUTE_WIDTH = 10f;

    private static MapAnimator instance;

    private Polyline routePolyline;
    private ValueAnimator routeAnimator;

    public static synchronized MapAnimator getInstance() {
        if (instance == null) {
            instance = new MapAnimator();
        }
        return instance;
    }

    /** Replaces the route drawn before with this one; animated, it grows from its first point. */
    public void animateRoute(GoogleMap googleMap, List<LatLng> points, boolean animate) {
        removeAnimator();
        if (googleMap == null || points == null || points.isEmpty()) {
            return;
        }
        PolylineOptions options = new PolylineOptions().width(ROUTE_WIDTH).color(Color.parseColor("#1565C0")).geodesic(true);
        if (!animate) {
            routePolyline = googleMap.addPolyline(options.addAll(points));
            return;
        }
        routePolyline = googleMap.addPolyline(options.add(points.get(0)));
        final List<LatLng> route = new ArrayList<>(points);
        routeAnimator = ValueAnimator.ofInt(1, route.size());
        routeAnimator.setDuration(ROUTE_ANIMATION_MS);
        routeAnimator.addUpdateListener(animation -> {
            int count = (int) animation.getAnimatedValue();
            if (routePolyline != null) {
                routePolyline.setPoints(route.subList(0, count));
            }
        });
        routeAnimator.start();
    }

    /** Stops the route animation and removes the route from the map. */
    public void removeAnimator() {
        if (routeAnimator != null) {
            routeAnimator.cancel();
            routeAnimator = null;
        }
        if (routePolyline != null) {
            routePolyline.remove();
            routePolyline = null;
        }
    }

    /** Moves the camera to the place at the zoom over the given time. */
    public void animateTo(GoogleMap googleMap, double latitude, double longitude, float zoom, long durationMs) {
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom), (int) durationMs, null);
        }
    }
}
