/*
 * Suspend callable that resets the journey map. It hides the map container and speed readout,
 * clears map elements, makes the map visible and then logs the home_swap screen event.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import kotlinx.coroutines.CoroutineScope

class LtrJourneyMapFragmentRedirectToDesiredMapElementClosure(
    private val fragment: LtrJourneyMapFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.mapContainerLayout.visibility = View.GONE
        fragment.binding.speedValue.visibility = View.GONE
        fragment.clearMapElements()
        fragment.setMapVisibility(true)
        fragment.logScreenEvent("home_swap")
    }
}
