/*
 * Shows each received string to the user as a toast through the fragment.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

internal class MapWithRideFragmentInitObserversClosure5(
    private val fragment: MapWithRideFragment
) : (String) -> Unit {

    override fun invoke(it: String) {
        fragment.showToast(it)
    }
}
