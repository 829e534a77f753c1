/*
 * Runs for any value, even null: clears the map helper of the nearby-bikes child fragment found
 * under its class-name tag, shows progress, then recenters the camera unless in offline mode.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.KotlinUtility

class LtrJourneyMapFragmentInitObserverClosure31(private val fragment: LtrJourneyMapFragment) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        (fragment.childFragmentManager.findFragmentByTag(NearByBikesFragment::class.java.name) as NearByBikesFragment?)?.mapHelper = null
        fragment.setProgressVisible(true)
        // Offline mode skips the camera move, leaving progress shown.
        if (!KotlinUtility.isOfflineMode) {
            // Prefer the last known position, fall back to the current device location
            val lastLatLng = fragment.lastLatLng
            if (lastLatLng != null) {
                fragment.mapHelper?.moveCameraTo(lastLatLng)
            } else {
                fragment.mapHelper?.moveCameraTo(LocationHelper.getInstance().latLng)
            }
        }
    }
}
