// Stands in for com.google.android.gms.maps.model.Gap (play-services-maps; no Play services on this
// host): a plain piece of a line's stroke pattern.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public final float length;

    public Gap(float length) {
        super("Gap", Math.max(length, 0f));
        this.length = Math.max(length, 0f);
    }
}
