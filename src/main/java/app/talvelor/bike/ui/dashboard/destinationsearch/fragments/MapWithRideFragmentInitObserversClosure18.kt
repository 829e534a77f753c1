/*
 * Forwards each EndRideResponseV2 it receives to the fragment's onEndRideResponse without
 * inspecting it.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.responseobjects.EndRideResponseV2

class MapWithRideFragmentInitObserversClosure18(
    private val fragment: MapWithRideFragment
) : Function1<EndRideResponseV2, Unit> {

    override fun invoke(v: EndRideResponseV2) {
        fragment.onEndRideResponse(v)
    }
}
