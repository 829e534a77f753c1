// Stands in for com.google.android.gms.maps.model.SquareCap (play-services-maps; no Play services on this
// host): a plain line end.
package com.google.android.gms.maps.model;

public final class SquareCap extends Cap {
    public SquareCap() {
        super("SquareCap");
    }
}
