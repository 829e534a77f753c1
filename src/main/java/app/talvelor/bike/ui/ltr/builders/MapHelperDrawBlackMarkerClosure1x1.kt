package app.talvelor.bike.ui.ltr.builders

import kotlinx.coroutines.CoroutineScope

// Removes all black markers from the map and resets the related state.
internal class MapHelperDrawBlackMarkerClosure1x1(
    private val helper: MapHelper
) : suspend (CoroutineScope) -> Unit {
    /**
     * Clears the selection first so nothing keeps a reference to a marker that is about to be
     * removed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        helper.selectedMarker = null
        helper.blackMarkerPositions.clear()
        helper.blackMarkerList?.clear()
        // Each marker is taken off the map before the list is cleared; clearing the list alone
        // would leave orphaned markers showing.
        helper.markers.forEach { it.remove() }
        helper.markers.clear()
    }
}
