// Stands in for com.google.android.gms.maps.model.PatternItem (play-services-maps; no Play services
// on this host): one piece of a line's stroke pattern (Dash, Dot, Gap), a plain value.
package com.google.android.gms.maps.model;

public class PatternItem {
    final String kind;
    final Float length;

    PatternItem(String kind, Float length) {
        this.kind = kind;
        this.length = length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PatternItem && ((PatternItem) o).kind.equals(kind)
                && java.util.Objects.equals(((PatternItem) o).length, length);
    }

    @Override
    public int hashCode() {
        return kind.hashCode() * 31 + java.util.Objects.hashCode(length);
    }

    @Override
    public String toString() {
        return "[PatternItem: type=" + kind + " length=" + length + "]";
    }
}
