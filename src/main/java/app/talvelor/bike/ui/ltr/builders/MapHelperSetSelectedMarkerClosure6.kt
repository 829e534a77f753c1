/*
 * A suspend lambda that selects a marker on the journey map. It either repeats directions for the
 * marker that is already selected, swaps station icons, or selects a new marker. Tag equality with
 * helper.selectedMarker decides whether this is the current selection. Otherwise a path from the
 * current position to the marker is drawn first. helper.selectedMarker is shared state that is
 * read at the start and replaced on the branches that select. Any exception is caught and printed,
 * so a failure does not reach the launching scope.
 */
package app.talvelor.bike.ui.ltr.builders

import android.view.View

import app.talvelor.bike.models.ltrjouneyModel.Zone
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class MapHelperSetSelectedMarkerClosure6(
    private val marker: Marker,
    private val helper: MapHelper,
    private val hideInfoWindow: Boolean,
    private val model: LtrJourneyViewModel,
    private val currentLatLng: LatLng,
    private val view: View,
    private val isSwapStation: Boolean,
    private val swappingStation: Zone?,
    private val forWynn: Boolean,
    private val notDefaultMarker: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Tags compare with equals, so an untagged marker with no current selection (both
            // null) also takes this branch.
            if (marker.tag == helper.selectedMarker?.tag) {
                // Check if both markers are same navigate to google map instead
                if (!hideInfoWindow) {
                    Timber.e("Goto google map")
                    marker.showInfoWindow()
                    helper.selectedMarker = marker
                    model.getDirectionsForWalking(currentLatLng, marker.position)
                }
            } else {

                // The path list holds exactly two points: the current location first, then the
                // marker.
                val zones = mutableListOf<LatLng>()
                zones.add(currentLatLng)
                zones.add(marker.position)
                helper.drawPath(view, zones)
                if (isSwapStation) {
                    Timber.d("Swap station tag: ${helper.selectedMarker?.tag} snippet: ${helper.selectedMarker?.snippet}")
                    // Swapping continues only when findMarker returns non-null.
                    val foundMarker = helper.findMarker(currentLatLng, true, model)
                    if (foundMarker != null) {
                        swappingStation?.let {
                            Timber.d("Swap station is not null")
                        }
                        if (forWynn) {

                            // Update previous station (deselect it)
                            val bitmap = MapHelper.createIconBitmap(
                                helper, helper.getMarkerIconSource(helper.selectedMarker)
                            )
                            // The old selection's icon is rebuilt before selectedMarker is
                            // replaced below, so this step must come first.
                            helper.selectedMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))

                            // Update new selected swapping station (wynn)
                            val geoMarker = helper.getMarkerBitmap(marker, true)
                            // If getMarkerBitmap returns null, the new marker is not selected and
                            // no directions are requested, yet the old icon has already been
                            // reset.
                            geoMarker?.let {
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(geoMarker))
                                helper.selectedMarker = marker
                                model.getDirectionsForWalking(currentLatLng, marker.position)
                            }
                        }
                    }
                } else {
                    // With an existing selection, updateMarker handles the change. With none,
                    // notDefaultMarker chooses between updating this marker and letting findMarker
                    // pick one from the current position.
                    if (helper.selectedMarker != null) {
                        helper.updateMarker(marker, model, currentLatLng)
                    } else {
                        if (notDefaultMarker) {
                            helper.updateMarker(marker, model, currentLatLng)
                        } else {
                            helper.findMarker(currentLatLng, true, model)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
