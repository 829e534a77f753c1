// Stands in for com.google.android.gms.maps.model.Dash (play-services-maps; no Play services on this
// host): a plain piece of a line's stroke pattern.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public final float length;

    public Dash(float length) {
        super("Dash", Math.max(length, 0f));
        this.length = Math.max(length, 0f);
    }
}
