/*
 * Pauses the map draw helper's updates while the value is true and resumes them when it is false;
 * does nothing when there is no helper.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

internal class MapWithRideFragmentInitObserversClosure9(
    private val fragment: MapWithRideFragment
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        fragment.mapDrawHelper?.isUpdatesPaused = it
    }
}
