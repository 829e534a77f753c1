// Stands in for com.google.android.gms.location.LocationSettingsResponse (play-services-location; no
// Play services on this host): the answer of a settings check that passed.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
