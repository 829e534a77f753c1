// Stands in for com.google.android.gms.maps.model.Cap (play-services-maps; no Play services on this
// host): how a line's end is drawn, a plain value.
package com.google.android.gms.maps.model;

public class Cap {
    final String kind;

    Cap(String kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Cap && ((Cap) o).kind.equals(kind);
    }

    @Override
    public int hashCode() {
        return kind.hashCode();
    }

    @Override
    public String toString() {
        return "[" + kind + "]";
    }
}
