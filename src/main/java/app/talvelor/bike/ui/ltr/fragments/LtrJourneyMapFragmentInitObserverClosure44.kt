/*
 * Handles each non-null location emission: the distance tracker gets it first, two IO coroutines
 * in the fragment's lifecycleScope receive it, and then map data may be reloaded. That check
 * measures from the view model's lastLocation to the fragment's pendingLocation, not to the
 * incoming location, and moves lastLocation forward when the gap exceeds the map helper's radius.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.location.Location
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class LtrJourneyMapFragmentInitObserverClosure44(private val fragment: LtrJourneyMapFragment) : (Location?) -> Unit {
    
    override fun invoke(location: Location?) {
        location ?: return

        // Update distance travelled
        fragment.distanceTracker?.onLocationUpdate(location)

        fragment.lifecycleScope.launch(
            Dispatchers.IO,
            block = LtrJourneyMapFragmentInitObserverClosure44x1x1(location, fragment)
        )
        fragment.lifecycleScope.launch(
            Dispatchers.IO,
            block = LtrJourneyMapFragmentInitObserverClosure44x1x2(fragment, location)
        )

        val lastLocation = fragment.viewModel!!.lastLocation ?: return
        val pendingLocation = fragment.pendingLocation ?: return
        val distance = lastLocation.distanceTo(pendingLocation)
        val mapHelper = fragment.mapHelper
        // Reload map data once the user has moved beyond the helper's radius
        if (mapHelper != null && distance > mapHelper.radius && distance < 10000f) {
            // Without a lease status no reload happens, yet lastLocation still advances below.
            if (fragment.leaseStatus != null) {
                Timber.d("loadYmaxAndZones 2 Distance => $distance Radius => ${fragment.mapHelper!!.radius}")
                fragment.reloadMapData(
                    isShowBin = false,
                    isShowRideFareBreakUp = false,
                    isShowDPZones = true,
                    zoomLevel = 3
                )
            }
            // E.g. radius 500 and distance 800 reloads and advances; distance 12000 changes
            // nothing.
            fragment.viewModel!!.lastLocation = fragment.pendingLocation
        }
    }
}
