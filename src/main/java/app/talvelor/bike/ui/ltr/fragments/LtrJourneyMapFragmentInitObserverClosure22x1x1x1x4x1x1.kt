/*
 * Suspend block that passes a zone response to the nearby-bikes fragment. When filtered map
 * elements exist, it also clears and redraws the map, expands the undraggable bottom sheet and
 * sets free_swap mode.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.ltrjouneyModel.LtrYMaxAndZoneResponseModel
import app.talvelor.bike.models.ltrjouneyModel.MapElement
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyMapFragmentInitObserverClosure22x1x1x1x4x1x1(
    private val fragment: LtrJourneyMapFragment,
    private val local: LtrYMaxAndZoneResponseModel?,
    private val filteredZonePlusData: List<MapElement>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is assigned even when null, so a null response replaces any earlier one.
        fragment.nearByBikesFragment.zoneResponse = local

        if (local != null) {
            fragment.nearByBikesFragment.bindZoneResponse(local)
        }

        // With an empty list, the current map drawing, sheet state and swapMode are all left
        // unchanged.
        if (filteredZonePlusData.isNotEmpty()) {
            fragment.googleMap!!.clear()

            fragment.mapHelper!!.drawMapElements(
                filteredZonePlusData,
                fragment.lifecycleScope,
                true,
                false
            )

            fragment.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            fragment.bottomSheetBehavior!!.isDraggable = false
            fragment.swapMode = "free_swap"
        }
    }
}
