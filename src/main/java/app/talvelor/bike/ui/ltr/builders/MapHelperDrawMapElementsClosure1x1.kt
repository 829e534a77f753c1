package app.talvelor.bike.ui.ltr.builders

import kotlinx.coroutines.CoroutineScope

/**
 * Clears the selected marker, the element lists and the markers of the helper.
 */
internal class MapHelperDrawMapElementsClosure1x1(private val helper: MapHelper) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.selectedMarker = null
        helper.pendingElements.clear()
        helper.elementList?.clear()
        // Each marker is removed from the map before the list is emptied; clearing the list alone
        // would leave them drawn.
        helper.markers.forEach { it.remove() }
        helper.markers.clear()
    }
}
