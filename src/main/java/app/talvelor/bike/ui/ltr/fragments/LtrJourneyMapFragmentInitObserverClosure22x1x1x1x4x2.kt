/*
 * Suspend block that binds the fragment's stored yMaxAndZoneResponse into the nearby-bikes
 * fragment, then draws the filtered elements and expands the undraggable bottom sheet.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.ltrjouneyModel.LtrYMaxAndZoneResponseModel
import app.talvelor.bike.models.ltrjouneyModel.MapElement
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyMapFragmentInitObserverClosure22x1x1x1x4x2(
    private val fragment: LtrJourneyMapFragment,
    private val filteredZonePlusData: List<MapElement>,
    private val model: LtrYMaxAndZoneResponseModel?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The zone data comes from the fragment's stored response, not from the passed model; the
        // model only supplies the drawing flags.
        val zoneResponse = fragment.yMaxAndZoneResponse
        fragment.nearByBikesFragment.zoneResponse = zoneResponse
        if (zoneResponse != null) {
            fragment.nearByBikesFragment.bindZoneResponse(zoneResponse)
        }

        // The map is not cleared first, and the list is drawn even when it is empty; a null model
        // throws here.
        fragment.mapHelper!!.drawMapElements(
            filteredZonePlusData,
            fragment.lifecycleScope,
            model!!.show_zones,
            model.first_time_load
        )
        fragment.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
        fragment.bottomSheetBehavior!!.isDraggable = false
    }
}
