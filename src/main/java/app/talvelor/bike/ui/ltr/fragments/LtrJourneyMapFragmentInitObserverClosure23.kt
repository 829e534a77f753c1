/*
 * Turns a map of route responses into a travel time and a drawn route for the helper's last
 * marker. The response for the last marker is looked up by the sum of its latitude and longitude.
 * Its first leg's duration is rounded up to whole minutes and passed to NearByBikesFragment, if
 * that fragment is attached. The route to that marker is then drawn. Any exception in this work is
 * printed and swallowed.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import kotlin.math.ceil

// Shows the travel time to the last marker and draws the route to it.
class LtrJourneyMapFragmentInitObserverClosure23(
    private val fragment: LtrJourneyMapFragment
) : (Map<Double, GmapsDirectionsApiResponse?>) -> Unit {

    override fun invoke(response: Map<Double, GmapsDirectionsApiResponse?>) {
        // Nothing happens until the map helper exists and a marker has been chosen.
        if (fragment.mapHelper != null && fragment.mapHelper!!.lastMarker != null) {
            try {
                val currBikeNearByResponse =
                    response[fragment.mapHelper!!.lastMarker!!.position.latitude + fragment.mapHelper!!.lastMarker!!.position.longitude]

                if (currBikeNearByResponse != null) {
                    val time =
                        ceil(currBikeNearByResponse.routes[0].legs[0].duration.value / 60.0)

                    // send the time in minutes to NearByBikesFragment
                    val nearByBikesFragment =
                        fragment.childFragmentManager.findFragmentByTag(NearByBikesFragment::class.java.name) as NearByBikesFragment?
                    nearByBikesFragment?.setDuration(time.toInt())

                    val emptyZoneFragmentSocket =
                        fragment.childFragmentManager.findFragmentByTag(
                            EmptyZoneFragment::class.java.name
                        ) as EmptyZoneFragment?

                    val swapDialog =
                        fragment.childFragmentManager.findFragmentByTag(
                            SwapStationDetailsFragment::class.java.name
                        ) as SwapStationDetailsFragment?

                    val coordinatorLayout: CoordinatorLayout = fragment.binding!!.coordinatorLayout

                    // Draw the route to the last marker
                    fragment.mapHelper!!.drawRoute(
                        currBikeNearByResponse, fragment.mapHelper!!.lastMarker,
                        viewModel = fragment.viewModel()
                    )
                }
            } catch (e: Exception) {
                // The duration may already have been sent when a later step throws, such as a null
                // binding. The route is then not drawn.
                e.printStackTrace()
            }
        }
    }
}
