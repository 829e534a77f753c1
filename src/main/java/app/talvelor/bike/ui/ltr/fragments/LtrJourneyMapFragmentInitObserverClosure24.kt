/*
 * Looks up the route response stored for the last marker, shows its duration in minutes on
 * NearByBikesFragment and draws that route on the map. The lookup key is the marker's latitude
 * plus longitude. Only the first leg of the first route is read. The whole body is guarded by one
 * catch that only prints the stack trace, so a failure leaves the map as it was.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import kotlin.math.ceil

// Shows the travel time to the last marker and draws the route to it.
class LtrJourneyMapFragmentInitObserverClosure24(
    private val fragment: LtrJourneyMapFragment
) : (Map<Double, GmapsDirectionsApiResponse?>) -> Unit {

    override fun invoke(response: Map<Double, GmapsDirectionsApiResponse?>) {
        // The map helper and its last marker must both be set, or the update is skipped.
        if (fragment.mapHelper != null && fragment.mapHelper!!.lastMarker != null) {
            try {
                val currBikeNearByResponse =
                    response[fragment.mapHelper!!.lastMarker!!.position.latitude + fragment.mapHelper!!.lastMarker!!.position.longitude]

                // No entry for the marker means no duration update and no route.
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
                // The minutes are sent before the binding and drawRoute run, so a failure there
                // can leave the duration shown without a route.
                e.printStackTrace()
            }
        }
    }
}
