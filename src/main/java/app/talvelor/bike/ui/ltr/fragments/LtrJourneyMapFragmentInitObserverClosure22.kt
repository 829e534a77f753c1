/*
 * Handles each pair of zone response and nudge flag. While the map helper exists, it updates the
 * fragment's swap label and icon, shows or clears the ooz location and asks for driving directions
 * on the IO dispatcher. It then hands the zone data to one of three main-thread blocks, chosen by
 * whether zones exist and whether zone-plus mode is on. When no result comes back, the bottom
 * sheet is hidden and made draggable. A delayed runnable is posted 2500 ms later either way.
 * Separately, a true flag triggers a nudge request built from the current or last stored location.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.models.ltrjouneyModel.LtrYMaxAndZoneResponseModel
import app.talvelor.bike.models.ltrjouneyModel.MapDataModel
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.util.LocalStorage
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements a function type, so an instance can be passed wherever a callback taking this pair is
 * expected.
 */
internal class LtrJourneyMapFragmentInitObserverClosure22(
    private val fragment: LtrJourneyMapFragment
) : (Pair<LtrYMaxAndZoneResponseModel?, Boolean>) -> Unit {

    override fun invoke(pair: Pair<LtrYMaxAndZoneResponseModel?, Boolean>) {
        val (responseModel, shouldFetchNudges) = pair

        // Only the map and label updates depend on mapHelper; the nudge fetch below still runs
        // when it is null.
        fragment.mapHelper?.let { mapHelper ->
            Timber.d("yMaxAndZoneRequestModelLiveData response")
            fragment.setLoading(false)

            fragment.lifecycleScope.launch(Dispatchers.Main) {
                // result is null when responseModel is null or when the IO block exits early;
                // otherwise it is whatever the chosen main-thread block returns.
                val result = responseModel?.let { data ->
                    fragment.ymaxAndZoneResponse = data
                    fragment.binding?.speedValue?.text = data.swap_cta_text
                    
                    // The flag chooses between two start-side drawables on the same label,
                    // replacing any drawable already there.
                    if (data.show_ymax_icon) {
                        fragment.binding?.speedValue?.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_battery_swap, 0, 0, 0
                        )
                    } else {
                        fragment.binding?.speedValue?.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_ico_swap, 0, 0, 0
                        )
                    }

                    withContext(Dispatchers.IO) {
                        val oozData = data.oozData
                        if (oozData != null) {
                            fragment.mapHelper?.showOozLocation(fragment.lifecycleScope, LatLng(oozData.latitude, oozData.longitude))
                            fragment.viewModel.getDirectionsForDriving(
                                fragment.currentLatLng,
                                LatLng(oozData.latitude, oozData.longitude)
                            )
                        } else {
                            // Uses the mapHelper captured at the outer let, whereas the branch
                            // above re-reads fragment.mapHelper, which may be null by then.
                            mapHelper.clearOozLocation(fragment.lifecycleScope)
                        }

                        // Zones are appended, not replaced, so ymaxAndZonesList grows with every
                        // response that carries a zone list.
                        data.map_data?.ymax_and_zones?.let { zones ->
                            fragment.ymaxAndZonesList.addAll(zones)
                        }

                        // No zone list at all: report nothing so the bottom sheet gets hidden
                        val zones = data.map_data?.ymax_and_zones ?: return@withContext null
                        if (zones.isNotEmpty()) {
                            if (fragment.zonePlusMode) {
                                // ymaxAndZoneResponse was set to data earlier in this block, so
                                // this normally yields the same response.
                                val currentResponse = fragment.ymaxAndZoneResponse ?: return@withContext null
                                // For example, zones with ids 3 (is_zone_plus 1) and 5 (0) give
                                // {3}, so only bikes whose zoneId is 3 are kept below.
                                val typePlusIds = currentResponse.map_data?.ymax_and_zones
                                    ?.filter { it.is_zone_plus == 1 }
                                    ?.map { it.id }
                                    ?.toSet() ?: emptySet()

                                val filteredBikes = ArrayList(currentResponse.map_data?.bikes?.filter {
                                    typePlusIds.contains(it.zoneId)
                                } ?: emptyList())

                                val filteredZones = ArrayList(currentResponse.map_data?.ymax_and_zones?.filter {
                                    it.is_zone_plus == 1
                                } ?: emptyList())

                                // The copy gets a new MapDataModel holding only zone-plus zones
                                // and bikes, with both zone-plus flags set.
                                fragment.filteredResponse = currentResponse.copy(
                                    is_zone_plus = 1,
                                    map_data = MapDataModel(
                                        ymax_and_zones = filteredZones,
                                        bikes = filteredBikes
                                    ),
                                    is_zone_plus_filter = true
                                )

                                val responseData = fragment.ymaxAndZoneResponse
                                // Overwrites bikes on the stored response itself, so
                                // ymaxAndZoneResponse also keeps only zone-plus bikes from here
                                // on.
                                responseData?.map_data?.bikes = filteredBikes

                                withContext(
                                    Dispatchers.Main,
                                    LtrJourneyMapFragmentInitObserverClosure22x1x1x1x4x1x1(fragment, responseData, filteredZones)
                                )
                            } else {
                                withContext(
                                    Dispatchers.Main,
                                    LtrJourneyMapFragmentInitObserverClosure22x1x1x1x4x2(fragment, zones, data)
                                )
                            }
                        } else {
                            // A present but empty zone list still reaches a main-thread block,
                            // with the full response.
                            withContext(
                                Dispatchers.Main,
                                LtrJourneyMapFragmentInitObserverClosure22x1x1x1x4x3(fragment, data)
                            )
                        }
                    }
                }

                // Reached when there is no response, no zone list, or zone-plus mode has no stored
                // response.
                if (result == null) {
                    fragment.bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
                    fragment.bottomSheetBehavior?.isDraggable = true
                }

                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    // The 2500 ms delay is posted whether or not a result was produced.
                    Handler(Looper.getMainLooper()).postDelayed(
                        LtrJourneyMapFragmentLaunchEndAtYzActivityInlinedRunnableClosure(fragment), 2500
                    )
                }
            }

            fragment.lifecycleScope.launch(Dispatchers.Main) {
                // Hides the swap label while the user is RESERVED and shows it in every other
                // status.
                if (fragment.viewModel.userStatus == LtrJourneyViewModel.UserStatus.RESERVED) {
                    fragment.binding?.speedValue?.visibility = View.GONE
                } else {
                    fragment.binding?.speedValue?.visibility = View.VISIBLE
                }
            }
        }

        if (shouldFetchNudges) {
            val request = LatLngRequest().apply {
                // Falls back to the last location in LocalStorage when the fragment has no current
                // position yet.
                fragment.currentLatLng?.let {
                    latitude = it.latitude
                    longitude = it.longitude
                } ?: run {
                    latitude = LocalStorage.getInstance(fragment.requireContext()).lastUserLocation.latitude
                    longitude = LocalStorage.getInstance(fragment.requireContext()).lastUserLocation.longitude
                }
                billingTypeId = fragment.billingTypeId
            }
            // Map data is requested only while zonesBoundary is still null.
            fragment.viewModel.fetchLtrNudgesAndInfo(
                request,
                isHow = true,
                isMakePayment = true,
                shouldFetchMapData = fragment.zonesBoundary == null
            )
        }
    }
}
