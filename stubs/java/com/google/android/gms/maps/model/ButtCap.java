// Stands in for com.google.android.gms.maps.model.ButtCap (play-services-maps; no Play services on this
// host): a plain line end.
package com.google.android.gms.maps.model;

public final class ButtCap extends Cap {
    public ButtCap() {
        super("ButtCap");
    }
}
