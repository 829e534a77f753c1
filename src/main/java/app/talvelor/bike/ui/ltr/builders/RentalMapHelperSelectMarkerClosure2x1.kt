/*
 * Switches which zone marker is highlighted on the map and returns the matching landing element,
 * or null. It first removes the route polyline. If marker is already the selected one, it clears
 * the selection. Otherwise it swaps both icons on the main thread, looks up the element and
 * records marker as current.
 */
package app.talvelor.bike.ui.ltr.builders

import app.talvelor.bike.models.ltrjouneyModel.LtrMapElement
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.HomePageMapHelper

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class RentalMapHelperSelectMarkerClosure2x1(
    private val helper: RentalMapHelper,
    private val marker: Marker?,
    private val selectM: Marker,
    private val filter: String
) : suspend (CoroutineScope) -> LtrMapElement? {

    override suspend fun invoke(scope: CoroutineScope): LtrMapElement? {
        // The polyline is removed before the check below, so it is gone even when the method
        // returns early.
        helper.mapAnimator.polyline?.remove()
        // The check compares marker's title with selectM's id; on a match no icons change and
        // nothing is returned.
        if (marker?.title == selectM.id) {
            Timber.d("Send marker is null")
            helper.selectedElement = null
            return null
        }
        // Icon changes run on the main thread, as Google Maps marker calls need. The suspend call
        // returns before currentMarker is set below.
        withContext(Dispatchers.Main) {
            // selectM goes back to the plain Zone icon while marker gets the ScaledZone one, both
            // for the same filter.
            selectM.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    helper.getBitmap(
                        HomePageMapHelper.MarkerType.Zone,
                        filter
                    )
                )
            )
            Timber.d("Zone | Bike ${marker?.title}")
            // Zone markers are matched by element id, bike markers by bike name
            if (marker?.snippet == "ymax" || marker?.snippet == "yz") {
                // No match, or a null landingResponse, leaves selectedElement null.
                helper.selectedElement =
                    helper.landingResponse?.ymax_zones_stray_bike?.find { it.id.toString() == marker?.title }
            } else {
                helper.selectedElement =
                    helper.landingResponse?.ymax_zones_stray_bike?.find { it.bike_name == marker?.title }
            }
            marker?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    helper.getBitmap(
                        HomePageMapHelper.MarkerType.ScaledZone,
                        filter
                    )
                )
            )
        }
        // A null marker leaves currentMarker null.
        helper.currentMarker = marker
        return helper.selectedElement
    }
}
