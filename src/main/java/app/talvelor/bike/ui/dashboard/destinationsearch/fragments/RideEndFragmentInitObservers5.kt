/*
 * Ignores the emitted string and re-renders the fragment's ride-end details on every emission.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

internal class RideEndFragmentInitObservers5(private val fragment: RideEndFragment) :
    (String) -> Unit {
    override fun invoke(it: String) {
        fragment.showRideEndDetails()
    }
}
