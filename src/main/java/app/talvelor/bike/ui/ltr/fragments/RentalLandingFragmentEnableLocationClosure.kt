package app.talvelor.bike.ui.ltr.fragments

import com.google.android.gms.maps.model.LatLng

/**
 * Each location update replaces the landing's current location and loads the map data there.
 */
class RentalLandingFragmentEnableLocationClosure(private val fragment: RentalLandingFragment) : (LatLng?) -> Unit {
    override fun invoke(location: LatLng?) {
        fragment.currentLocation = location
        if (location != null) {
            fragment.fetchMapData(location)
        }
    }
}
