/*
 * Runs with the fragment as receiver after map elements are drawn, and takes one of three branches
 * based on fragment state. The branches check, in order, the near-by bikes mode, then the
 * reservation and zone visibility flags, then a fallback. Branches read the shared models
 * ymaxZoneModel and ymaxAndZoneModel, and the marker lookup goes through mapHelper. The near-by
 * branch returns early, so only the other two reach the panel step at the end.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.ltrjouneyModel.MapElement
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback executed after map elements are drawn.
 *
 * Responsibilities:
 * - Handle near-by bikes mode (bind bike or draw the zone marker, update bottom sheet)
 * - Show zones or the empty state otherwise
 * - Show the panel unless the journey status is ON_JOURNEY
 */
internal class LtrJourneyMapFragmentOnMapElementsDrawnClosure(
    private val fragment: LtrJourneyMapFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            when {
                isNearByBikesMode -> {
                    // If the near-by child fragment is not attached, nothing happens in this mode
                    // and the block still returns.
                    childFragmentManager.findFragmentByTag(NearByBikesFragment::class.java.name)?.let { frag ->
                        val fragment = frag as NearByBikesFragment
                        // Sorts the element list in place by distance, so the firstOrNull and
                        // get(0) calls below pick the nearest element.
                        ymaxZoneModel?.map_data?.ymax_and_zones?.let { elements ->
                            if (elements.size > 1) (elements as MutableList<MapElement>).sortBy { it.distance }
                        }

                        // Null when the model or list is missing, or when the list is empty.
                        val first = ymaxZoneModel?.map_data?.ymax_and_zones?.firstOrNull()

                        // Check if zone bike count is 0
                        if (first?.zone_bike_count == 0) {
                            // Zone has no available bikes, hide the sheet and draw zone marker
                            drawSelectedMarker(first, mapHelper?.findMarker(ymaxZoneModel?.map_data?.ymax_and_zones?.get(0)))
                            // A zone with a count of exactly 0 gets its marker drawn and the sheet
                            // collapsed; a null count goes to the else branch.
                            nearByBikesFragment.setSheetExpanded(false)
                        } else {
                            // Zone has bikes, normal flow
                            val bikes = ymaxZoneModel?.map_data?.bikes
                            // When bikes exist, the nearest element is bound. When there are no
                            // bikes and the list is empty, first is null and nothing is done.
                            if (!bikes.isNullOrEmpty()) {
                                setLoadingState(true)
                                // Inside this let, fragment is the local NearByBikesFragment found
                                // by tag, not the map fragment.
                                fragment.bindBike(ymaxZoneModel?.map_data?.ymax_and_zones?.firstOrNull())
                                updateBottomSheet()
                                viewModel.journeyStatusLiveData.postValue(false)
                                fragment.setLoading(true)
                                fragment.nearByBinding.batteryIcon.visibility = View.VISIBLE
                            }
                            else if(first !=null){
                                // No bikes but a nearest element exists, so its marker is shown as
                                // in the zero-count case.
                                drawSelectedMarker(first, mapHelper?.findMarker(ymaxZoneModel?.map_data?.ymax_and_zones?.get(0)))
                                nearByBikesFragment.setSheetExpanded(false)
                            }
                        }
                    }
                    // Returning here skips showPanelIfNeeded below for the near-by mode.
                    return
                }

                // show_zones != false also holds when the model or the flag is null, so this
                // branch is skipped only when show_zones is explicitly false and there is no
                // reservationId.
                reservationId != null || ymaxAndZoneModel?.show_zones != false -> {
                    viewModel.journeyStatusLiveData.postValue(false)
                    mapBinding.actionLayout.visibility = View.GONE
                    // Only an empty list counts; a null bikes list goes to the else path.
                    if (ymaxAndZoneModel?.map_data?.bikes?.isEmpty() == true) {
                        // The first element of type "yz" is used. If there is none, or it has no
                        // marker, the bottom sheet is updated instead.
                        var zone: MapElement? = mapHelper?.mapElements?.find { it?.type == "yz" }
                        var zoneMarker: Marker? = null
                        if (zone != null) {
                            zoneMarker = mapHelper?.findMarker(zone)
                            if (zoneMarker != null)
                                drawSelectedMarker(zone, zoneMarker)
                        }
                        if (zoneMarker == null)
                            updateBottomSheet()
                    } else {
                        childFragmentManager.findFragmentByTag(NearByBikesFragment::class.java.name)?.let {
                            (it as NearByBikesFragment).setLoading(true)
                        }
                        // Suspends for 200 ms between enabling loading and scrolling. The child
                        // fragment is looked up again afterwards.
                        kotlinx.coroutines.delay(200)

                        childFragmentManager.findFragmentByTag(NearByBikesFragment::class.java.name)?.let {
                            (it as NearByBikesFragment).scrollToPosition(ymaxAndZoneModel?.ymax_redirect_position ?: 0)
                        }
                        updateBottomSheet()

                    }
                }
                else -> {
                    // Zones are hidden: show the empty state when there are no bikes
                    if (ymaxAndZoneModel?.map_data?.bikes?.isEmpty() == true) {
                        showEmptyState()
                        val handler = Handler(Looper.getMainLooper())
                        // After the empty state is shown, the check is run again 1500 ms later on
                        // the main looper.
                        handler.postDelayed(LtrJourneyMapFragmentCheckForEmptyStateWithNoZoneAndYMaxInlinedRunnableClosure(this), 1500)
                    } else if (ymaxAndZoneModel != null) {
                        // When the model is null, nothing is shown in this branch.
                        lifecycleScope.launch(Dispatchers.Main, block = LtrJourneyMapFragmentCheckForEmptyStateWithNoZoneAndYMaxClosure2(this))
                    }
                }
            }

            // Reached only from the two non-near-by branches.
            if (viewModel.journeyStatus != LtrJourneyViewModel.JourneyStatus.ON_JOURNEY) {
                showPanelIfNeeded()
            }
        }
    }
}
