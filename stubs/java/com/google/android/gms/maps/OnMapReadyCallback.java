// Stands in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps; no Play services
// on this host): called with the map once its fragment has made it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
