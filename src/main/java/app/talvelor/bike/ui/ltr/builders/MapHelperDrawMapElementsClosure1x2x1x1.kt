/*
 * Adds a prepared marker to the map and, only when it is created, records the marker and its
 * element in the helper's collections. Bike-title elements are tagged with their title; all others
 * are tagged with their id and may set the helper's ymax flags.
 */
package app.talvelor.bike.ui.ltr.builders

import app.talvelor.bike.models.ltrjouneyModel.MapElement

import com.google.android.gms.maps.model.MarkerOptions

import kotlinx.coroutines.CoroutineScope

/**
 * Adds the marker for a map element to the map and tags it.
 */
internal class MapHelperDrawMapElementsClosure1x2x1x1(
    private val helper: MapHelper,
    private val markerOptions: MarkerOptions,
    private val mapElement: MapElement
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val marker = helper.map.addMarker(markerOptions)
        marker?.apply {
            if (MapHelper.isTitleBike(mapElement)) {
                tag = mapElement.title
                snippet = mapElement.type
                title = ""
            } else {
                tag = mapElement.id?.toString()
                snippet = mapElement.type
                title = ""
                if (mapElement.type == "ymax") {
                    helper.hasYmax = true
                    helper.ymaxElements?.add(mapElement)
                }
                // This flag is only ever set to true here, never cleared; a battery count of 3
                // with ymax_is_active 0 leaves it unchanged.
                if (mapElement.ymax_battery_count > 0 && mapElement.ymax_is_active == 1) {
                    helper.hasActiveYmax = true
                }
            }
            helper.elementList?.add(mapElement)
            helper.markers.add(marker)

            helper.markerElements.add(mapElement)
        }
    }
}
