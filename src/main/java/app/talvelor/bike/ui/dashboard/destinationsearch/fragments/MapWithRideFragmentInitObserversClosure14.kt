/*
 * Forwards each CanUserPauseResponse this observer receives to the fragment's
 * onCanUserPauseResponse, adding no logic of its own.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.CanUserPauseResponse

class MapWithRideFragmentInitObserversClosure14(
    private val fragment: MapWithRideFragment
) : Function1<CanUserPauseResponse, Unit> {

    override fun invoke(response: CanUserPauseResponse) {
        fragment.onCanUserPauseResponse(response)
    }
}
