/*
 * Handles a directions response by reading the first leg of the first route. When both source and
 * destination are set, it decodes the overview polyline and draws it on a new background thread.
 * It then passes the trip time, rounded up to whole minutes, to the pre-ride route details bottom
 * sheet if one is found.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.PreRideRouteDetailsBSFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.MapRouteRunnable
import com.google.maps.android.PolyUtil
import timber.log.Timber
import kotlin.math.ceil

internal class MapWithRideFragmentInitObserversClosure8(
    private val fragment: MapWithRideFragment
) : (GmapsDirectionsApiResponse?) -> Unit {

    override fun invoke(response: GmapsDirectionsApiResponse?) {
        // A null response, a null routes list or an empty routes list returns early.
        val route = response?.routes?.firstOrNull() ?: return

        val distance = route.legs[0].distance
        val duration = route.legs[0].duration

        // Seconds are rounded up to whole minutes, so 61 s becomes 2.0 and 120 s stays 2.0.
        val roundUpTime = ceil((duration.value.toDouble() / 60))

        val points = PolyUtil.decode(route.overviewPolyline.points)
        // Removes the running route animation before a new drawing thread starts.
        fragment.mapDestinationUtility?.animator?.removeAnimator()
        if (fragment.sourceLatLng != null && fragment.destinationLatLng != null) {
            fragment.mapDestinationUtility?.let {
                Thread(
                    MapRouteRunnable(points, it, true, 1)
                ).start()
            }
        }

        fragment.fragmentHelper?.apply {

            try {
                // The tag lookup overwrites currentFragment, so only a
                // PreRideRouteDetailsBSFragment found by class name gets the ETA; an exception is
                // logged, not rethrown.
                currentFragment = topFragment
                currentFragment =
                    fragmentManager?.findFragmentByTag(PreRideRouteDetailsBSFragment::class.java.name)
                if (currentFragment is PreRideRouteDetailsBSFragment) {
                    (currentFragment as PreRideRouteDetailsBSFragment).updateEtaDisplay(roundUpTime)
                }

            } catch (ex: Exception) {
                Timber.e(ex)
            }


        }

    }

}
