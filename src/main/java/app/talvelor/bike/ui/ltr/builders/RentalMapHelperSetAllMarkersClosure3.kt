/*
 * Redraws every landing element on a cleared map with the ALL filter. It resets currentMarker and
 * rebuilds helper.markers so it holds only the markers now shown.
 */
package app.talvelor.bike.ui.ltr.builders

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.ltrjouneyModel.LtrLandingPageResponse

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class RentalMapHelperSetAllMarkersClosure3(
    private val helper: RentalMapHelper,
    private val response: LtrLandingPageResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        helper.currentMarker = null
        helper.map?.clear()
        helper.markers.clear()
        response.ymax_zones_stray_bike?.forEach {
            // After the loop selectedElement is the last element drawn; a null list leaves it
            // unchanged.
            helper.selectedElement = it
            val latLng = LatLng(it.latitude, it.longitude)
            val options = helper.drawMarker(
                latLng, it, AppConstants.MapFilter.ALL.name
            )
            // A null map adds nothing, so markers stays empty.
            helper.map?.addMarker(options)?.let { addedMarker ->
                helper.markers.add(addedMarker)
            }
            Timber.d("Marker analysis draw : ${helper.selectedElement?.type}")
        }
        Timber.d("Marker analysis draw done")
    }
}
