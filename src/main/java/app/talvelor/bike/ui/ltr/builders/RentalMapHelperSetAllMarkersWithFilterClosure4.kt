/*
 * Does the same redraw as the ALL version, but passes the caller's filter to drawMarker and logs
 * nothing. It clears currentMarker, the map and markers, then adds one marker per element.
 */
package app.talvelor.bike.ui.ltr.builders

import app.talvelor.bike.models.ltrjouneyModel.LtrLandingPageResponse

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.CoroutineScope

internal class RentalMapHelperSetAllMarkersWithFilterClosure4(
    private val helper: RentalMapHelper,
    private val response: LtrLandingPageResponse,
    private val filter: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        helper.currentMarker = null
        helper.map?.clear()
        helper.markers.clear()
        response.ymax_zones_stray_bike?.forEach {
            // selectedElement ends as the last element, or stays unchanged when the list is null.
            helper.selectedElement = it
            val latLng = LatLng(it.latitude, it.longitude)
            val options = helper.drawMarker(
                latLng, it, filter
            )
            helper.map?.addMarker(options)?.let { addedMarker ->
                helper.markers.add(addedMarker)
            }
        }
    }
}
