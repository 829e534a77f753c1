// Stands in for com.google.android.gms.maps.model.PointOfInterest (play-services-maps; no Play
// services on this host): a place on the map that a rider tapped, a plain value.
package com.google.android.gms.maps.model;

public final class PointOfInterest {
    public final LatLng latLng;
    public final String placeId;
    public final String name;

    public PointOfInterest(LatLng latLng, String placeId, String name) {
        this.latLng = latLng;
        this.placeId = placeId;
        this.name = name;
    }
}
