// Stands in for com.google.android.gms.maps.Projection (play-services-maps; no Play services on this
// host): screen points from the camera by the Web Mercator projection (256 px tiles at zoom 0), the
// camera's target at the centre of the map's padded area.
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final float centreX;
    private final float centreY;

    Projection(CameraPosition camera, float centreX, float centreY) {
        this.camera = camera;
        this.centreX = centreX;
        this.centreY = centreY;
    }

    public Point toScreenLocation(LatLng location) {
        double[] target = worldPoint(camera.target, camera.zoom);
        double[] point = worldPoint(location, camera.zoom);
        return new Point((int) Math.round(point[0] - target[0] + centreX), (int) Math.round(point[1] - target[1] + centreY));
    }

    public LatLng fromScreenLocation(Point point) {
        double[] target = worldPoint(camera.target, camera.zoom);
        return fromWorldPoint(target[0] + point.x - centreX, target[1] + point.y - centreY, camera.zoom);
    }

    static double[] worldPoint(LatLng at, float zoom) {
        double size = 256.0 * Math.pow(2, zoom);
        double sin = Math.min(Math.max(Math.sin(Math.toRadians(at.latitude)), -0.9999), 0.9999);
        return new double[] {(at.longitude + 180.0) / 360.0 * size, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    static LatLng fromWorldPoint(double x, double y, float zoom) {
        double size = 256.0 * Math.pow(2, zoom);
        double lng = x / size * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, lng);
    }
}
