/*
 * Observer that ignores the health pair it gets, even when it is null, and refetches the home page
 * cards every time it fires.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.models.BikeHealthResponse

class OnRideWynnFragmentInitObserversClosure3(
    private val fragment: OnRideWynnFragment
) : (Pair<BikeHealthResponse?, String?>?) -> Unit {
    override operator fun invoke(healthResponse: Pair<BikeHealthResponse?, String?>?) {
        fragment.fetchHomePageCards()
    }
}
