// Stands in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps; no Play
// services on this host): the image a marker shows, kept as given (a bitmap, a resource or a hue).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;
    public final int resourceId;
    public final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
