/*
 * Starts a battery alert-or-nudge check when a location update reports a battery percentage below
 * 0.2, and only while the fragment is both added and visible.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.LocationUpdateResponse

class LtrJourneyMapFragmentInitObserverClosure50(private val fragment: LtrJourneyMapFragment) : (LocationUpdateResponse?) -> Unit {
    
    override fun invoke(it: LocationUpdateResponse?) {
        if (fragment.isVisible && fragment.isAdded) {
            try {
                // A null response or battery value skips the check; 0.15 triggers it, 0.2 does
                // not.
                if (it?.batteryPercentage != null && (it.batteryPercentage ?: 0.0) < .2) {
                    fragment.viewModel!!.checkForAlertsOrNudge(
                        "battery",
                        fragment.lastLatLng
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
