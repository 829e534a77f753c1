/*
 * Switches the journey map into its empty state by hiding the map container and speed readout,
 * resetting map state and showing the empty view, then starts the swap flow tagged home_swap.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View

import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyMapFragmentCheckForEmptyStateWithNoZoneAndYMaxClosure2(
    private val fragment: LtrJourneyMapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.mapContainerLayout.visibility = View.GONE
        fragment.binding.speedValue.visibility = View.GONE
        fragment.resetMapState()
        fragment.setEmptyStateVisible(true)
        fragment.startSwapFlow("home_swap")
    }
}
