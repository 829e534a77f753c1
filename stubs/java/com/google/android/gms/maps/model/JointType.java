// Stands in for com.google.android.gms.maps.model.JointType (play-services-maps; no Play services on
// this host): the kinds of a line's joints.
package com.google.android.gms.maps.model;

public final class JointType {
    public static final int DEFAULT = 0;
    public static final int BEVEL = 1;
    public static final int ROUND = 2;

    private JointType() {
    }
}
