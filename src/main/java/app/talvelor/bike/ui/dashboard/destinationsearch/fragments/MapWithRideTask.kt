/*
 * A Runnable that, on each run, does one UI or map step on the MapWithRideFragment it holds,
 * picked by an integer action code. Action 5 is the main path: it rebuilds the move, miracle and
 * dex zone lists from the fragment's zonesAndBikesResponseV2, orders them, draws the list for
 * selectedBikeCategory, then posts action 9 to the UI thread. Action 9 selects the map's first
 * marker and opens the nearby-zone sheet with those same three lists. Actions 8 and 9 set the
 * fragment's selectedMarker, and action 10 reads it to request directions. Any code outside 0–11
 * calls handleIgnitionOnEv.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.JourneyWithDestinationSearchViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import timber.log.Timber

/**
 * The action code is fixed at construction, so each instance always does the same step against the
 * same fragment.
 */
class MapWithRideTask(
    private val action: Int,
    private val fragment: MapWithRideFragment
) : Runnable {

    override fun run() {
        when (action) {
            0 -> fragment.handleIgnitionOnEvCallback()
            1 -> fragment.logDataCallback()
            2 -> fragment.logDataWithTimestampCallback()
            3 -> fragment.mBackgroundBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // Centres the map on the current location at zoom 17; it does nothing when either
            // currentLocation or map is null.
            4 -> fragment.currentLocation
                ?.let { CameraUpdateFactory.newLatLngZoom(it, 17.0f) }
                ?.let { fragment.map?.animateCamera(it) }
            5 -> {
                try {
                    // If clearing the miracle list throws, only the cause is logged and the whole
                    // rebuild is abandoned, leaving the move and dex lists untouched.
                    fragment.mMiracleZonesListV2.clear()
                } catch (e: Exception) {
                    Timber.e(e.cause)
                    return
                }
                val moveZones = fragment.mMoveZonesListV2
                try {
                    moveZones.clear()
                    fragment.mDexZonesListV2.clear()
                    // A missing or empty zone list skips drawing and action 9 and falls through to
                    // showNoZonesView, with all three lists already cleared.
                    if ((fragment.zonesAndBikesResponseV2?.zones?.size ?: 0) > 0) {
                        val zones = fragment.zonesAndBikesResponseV2?.zones
                        if (zones != null) {
                            // The three filters are independent, so one zone can land in several
                            // lists. For example, a zone with is_move_zone 1 and the Miracle
                            // bike_category goes into both the move and miracle lists.
                            moveZones.addAll(zones.filter {
                                it.is_move_zone == 1 || it.bike_category == AppConstants.BikeCategory.Move.id
                            })
                            fragment.mMiracleZonesListV2.addAll(zones.filter {
                                it.is_miracle_zone == 1 || it.bike_category == AppConstants.BikeCategory.Miracle.id
                            })
                            fragment.mDexZonesListV2.addAll(zones.filter {
                                it.is_dex_zone == 1 || it.bike_category == AppConstants.BikeCategory.Dex.id
                            })
                            Timber.d(
                                "mMoveZonesListV2 " + moveZones.size + " mMiracleZonesListV2 " +
                                    fragment.mMiracleZonesListV2.size + " mDexZonesListV2 " +
                                    fragment.mDexZonesListV2.size
                            )
                            val miracleZonesWithBikes = ArrayList<ZoneDetailV2>()
                            val miracleZonesWithoutBikes = ArrayList<ZoneDetailV2>()
                            val dexZonesWithBikes = ArrayList<ZoneDetailV2>()
                            val dexZonesWithoutBikes = ArrayList<ZoneDetailV2>()
                            // With zero or one move zone there is nothing to order, so the
                            // comparator is not run.
                            if (moveZones.size > 1) {
                                moveZones.sortWith(
                                    MapWithRideFragmentFilterForMoveAndMiracleV2LambdaLambdaInlinedSortByClosure76x72x1<ZoneDetailV2>()
                                )
                            }
                            // Zones that still have bikes come first, the rest keep their order after them
                            for (zone in fragment.mMiracleZonesListV2) {
                                // A null miracle_count counts as 0. For example, counts [0, 3,
                                // null, 1] end up ordered [3, 1, 0, null].
                                if ((zone.miracle_count ?: 0) > 0) {
                                    miracleZonesWithBikes.add(zone)
                                    continue
                                }
                                miracleZonesWithoutBikes.add(zone)
                            }
                            // The old list object is emptied before the field is pointed at the
                            // new list, so any other holder of the old reference sees it empty.
                            fragment.mMiracleZonesListV2.clear()
                            miracleZonesWithBikes.addAll(miracleZonesWithoutBikes)
                            fragment.mMiracleZonesListV2 = miracleZonesWithBikes
                            for (zone in fragment.mDexZonesListV2) {
                                if ((zone.dex_count ?: 0) > 0) {
                                    dexZonesWithBikes.add(zone)
                                    continue
                                }
                                dexZonesWithoutBikes.add(zone)
                            }
                            fragment.mDexZonesListV2.clear()
                            dexZonesWithBikes.addAll(dexZonesWithoutBikes)
                            fragment.mDexZonesListV2 = dexZonesWithBikes
                            // The selected category decides which list is drawn. Any value that is
                            // neither the Miracle nor the Dex id, including null, draws the move
                            // zones.
                            val selectedCategory = fragment.selectedBikeCategory
                            val miracle = AppConstants.BikeCategory.Miracle
                            if (selectedCategory == miracle.id) {
                                // A null category id makes the !! throw, which the catch at the
                                // end of this branch logs.
                                fragment.mGoogleMap?.drawZones(miracle.id!!, fragment.mMiracleZonesListV2)
                            } else {
                                val dex = AppConstants.BikeCategory.Dex
                                if (selectedCategory == dex.id) {
                                    fragment.mGoogleMap?.drawZones(dex.id!!, fragment.mDexZonesListV2)
                                } else {
                                    fragment.mGoogleMap?.drawZones(AppConstants.BikeCategory.Move.id!!, moveZones)
                                }
                            }
                        }
                        // Action 9 is posted only when the fragment still has an activity;
                        // otherwise the marker selection and the nearby-zone sheet are skipped.
                        fragment.activity?.runOnUiThread(MapWithRideTask(9, fragment))
                        return
                    }
                    fragment.fragmentHelper?.showNoZonesView()
                    return
                } catch (e: Exception) {
                    Timber.e(e.cause)
                }
            }
            6 -> {
                // Installs the touch listeners on four layouts and sends the recenter and
                // ride-action buttons to MapWithRideClickListener codes 13 and 14.
                fragment.binding.searchLayout.setOnTouchListener(MapWithRideFragmentInitViewsClosure18x1(fragment))
                fragment.binding.zoneInfoLayout.setOnTouchListener(MapWithRideFragmentInitViewsClosure18x2(fragment))
                fragment.binding.bikeCategoryLayout.setOnTouchListener(MapWithRideFragmentInitViewsClosure18x3(fragment))
                fragment.binding.bottomSheetLayout.setOnTouchListener(MapWithRideFragmentInitViewsClosure18x4(fragment))
                fragment.binding.btnRecenter.setOnClickListener(MapWithRideClickListener(13, fragment))
                fragment.binding.layoutRideActions.btnAction.setOnClickListener(MapWithRideClickListener(14, fragment))
            }
            7 -> {
                // The Bluetooth dialog is dismissed before the scan and the sync start.
                fragment.dismissBluetoothDialog()
                fragment.scanBLEDevice(19)
                fragment.yuluSyncAsync.startSync(MapWithRideFragmentBluetoothEnableRunnableClosure1x1)
            }
            8 -> fragment.mGoogleMap?.let {
                val markerItems = it.markerList
                // The first marker becomes the selection on both the fragment and the map, so the
                // two agree; an empty or null list leaves the previous selection as it is.
                if (markerItems != null && markerItems.isNotEmpty()) {
                    val marker: Marker = markerItems[0] as Marker
                    fragment.selectedMarker = marker
                    fragment.mGoogleMap?.selectedMarker = marker
                }
            }
            9 -> {
                fragment.mGoogleMap?.let {
                    val markerItems = it.markerList
                    if (markerItems != null && markerItems.isNotEmpty()) {
                        val marker: Marker = markerItems[0] as Marker
                        fragment.selectedMarker = marker
                        fragment.mGoogleMap?.selectedMarker = marker
                    }
                }
                // A null selectedBikeCategory falls back to move, matching the zones drawn in action 5.
                fragment.fragmentHelper?.showNearByZoneSheet(
                    fragment.selectedBikeCategory ?: AppConstants.BikeCategory.Move.id!!,
                    "",
                    fragment.mMiracleZonesListV2,
                    fragment.mMoveZonesListV2,
                    fragment.mDexZonesListV2,
                    fragment.mBackgroundBottomSheetBehavior
                )
            }
            10 -> {
                val currentLocation = fragment.currentLocation
                // Directions are requested only when both the current location and a selected
                // marker exist, from the current location to the marker's position. The cast
                // requires the fragment's view model to be a
                // JourneyWithDestinationSearchViewModel.
                if (currentLocation != null) {
                    val selectedMarker = fragment.selectedMarker
                    if (selectedMarker != null) {
                        Timber.d("getDirections for marker")
                        (fragment.getViewModel() as JourneyWithDestinationSearchViewModel)
                            .getDirectionsWithId(currentLocation, selectedMarker.position, true, "DEFAULT")
                        fragment.mGoogleMap?.selectedMarker = fragment.selectedMarker
                    }
                }
            }
            11 -> {
                // Touches the binding only while the fragment is attached.
                if (fragment.isAdded) {
                    fragment.binding.layoutRideActions.btnAction.isEnabled = true
                }
            }
            else -> {
                // The fallback for every unlisted code.
                fragment.handleIgnitionOnEv()
            }
        }
    }
}
