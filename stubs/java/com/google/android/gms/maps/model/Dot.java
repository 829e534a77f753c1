// Stands in for com.google.android.gms.maps.model.Dot (play-services-maps; no Play services on this
// host): a plain piece of a line's stroke pattern.
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {
    public Dot() {
        super("Dot", null);
    }
}
