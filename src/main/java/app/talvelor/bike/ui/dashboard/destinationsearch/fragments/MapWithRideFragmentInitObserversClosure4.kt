/*
 * Refreshes the map state when the value is true; when it is false, calls updateUiState with 1
 * instead.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

internal class MapWithRideFragmentInitObserversClosure4(
    private val fragment: MapWithRideFragment
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (it)
            fragment.refreshMapState()
        else {
            fragment.updateUiState(1)
        }
    }
}
