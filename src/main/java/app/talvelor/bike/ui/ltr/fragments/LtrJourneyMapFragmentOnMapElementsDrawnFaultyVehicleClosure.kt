/*
 * Refreshes the near-by bikes list for the map fragment. It sets the list to loading, waits 200
 * ms, scrolls to ymax_redirect_position, or to 0 when that is null, and then updates the bottom
 * sheet. Each step is skipped if the child fragment is missing at that point.
 */
package app.talvelor.bike.ui.ltr.fragments

import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyMapFragmentOnMapElementsDrawnFaultyVehicleClosure(
    private val fragment: LtrJourneyMapFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            childFragmentManager.findFragmentByTag(NearByBikesFragment::class.java.name)?.let {
                (it as NearByBikesFragment).setLoading(true)
            }

            // Suspends rather than blocks, and the child fragment may be detached by the time it
            // resumes, which is why it is looked up again.
            kotlinx.coroutines.delay(200)

            childFragmentManager.findFragmentByTag(NearByBikesFragment::class.java.name)?.let {
                (it as NearByBikesFragment).scrollToPosition(ymaxAndZoneModel?.ymax_redirect_position ?: 0)
            }
            updateBottomSheet()
        }
    }
}
