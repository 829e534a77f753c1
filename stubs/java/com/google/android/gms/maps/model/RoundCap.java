// Stands in for com.google.android.gms.maps.model.RoundCap (play-services-maps; no Play services on this
// host): a plain line end.
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
    public RoundCap() {
        super("RoundCap");
    }
}
