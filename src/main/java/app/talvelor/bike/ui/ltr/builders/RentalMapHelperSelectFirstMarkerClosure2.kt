/*
 * Chooses which zone or stray bike the rental map should highlight first for a filter name, then
 * hands the matching marker to a follow-up step on the main thread. It reads and writes state on
 * the helper it wraps: map, markers, currentMarker, selectedElement and secondaryMarker. Each
 * filter has its own rule for picking the first element from ymax_zones_stray_bike and then scans
 * markers for the one whose title matches it. If no marker matches, the last zone marker seen
 * during the scan is used instead.
 */
package app.talvelor.bike.ui.ltr.builders

import app.talvelor.bike.appConstants.AppConstants.BikeCategory
import app.talvelor.bike.appConstants.AppConstants.MapFilter
import app.talvelor.bike.models.ltrjouneyModel.LtrLandingPageResponse
import app.talvelor.bike.models.ltrjouneyModel.LtrMapElement
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

/**
 * Picks the first element to highlight on the rental map for the filterName filter, records it
 * in selectedElement and returns it; any exception yields null.
 */
internal class RentalMapHelperSelectFirstMarkerClosure2(
    private val helper: RentalMapHelper,
    private val filterName: String,
    private val ltrLandingPageResponse: LtrLandingPageResponse,
) : suspend (CoroutineScope) -> LtrMapElement? {

    /**
     * with(helper) makes the helper's members the receiver, so the bare names below are the
     * helper's fields.
     */
    override suspend fun invoke(scope: CoroutineScope): LtrMapElement? = with(helper) {
        try {
            map?.setPadding(30, 400, 30, 30)
            // The padding is already applied at this point, but selectedElement comes back
            // unchanged because there is no marker to match.
            if (markers.isEmpty())
                return selectedElement

            // Keep the current marker's info window open when the map is tapped
            this.map?.setOnMapClickListener {
                val marker = currentMarker
                if (marker != null && !marker.isInfoWindowShown) {
                    marker.showInfoWindow()
                }
            }
            // The reference is handed to the main-thread closure at the end, which receives the
            // chosen marker or null.
            val selectedMarker = AtomicReference<Marker?>()
            if (filterName == MapFilter.ALL.name || filterName == MapFilter.ZONE_PLUS.name) {
                selectedElement =
                    ltrLandingPageResponse.ymax_zones_stray_bike?.find { it.bike_count > 0 || it.bike_name != null }
                selectedMarker.set(markers.find {
                    if (it.snippet == "yz")
                        secondaryMarker = it
                    // Stray bikes are matched on bike_name and other elements on id. find stops at
                    // the first match, so for markers [A "yz", B titled "7"] and id 7,
                    // secondaryMarker ends as A.
                    it.title == (if (selectedElement?.type == "stray_bike") selectedElement?.bike_name else selectedElement?.id.toString())
                })
            } else if (filterName == MapFilter.EXPRESS.name) {
                selectedElement = ltrLandingPageResponse.ymax_zones_stray_bike?.find {
                    (it.is_express_zone == 1 && it.express_count > 0) || it.bike_category == BikeCategory.Express.id
                }
                selectedMarker.set(markers.find {
                    if (it.snippet == "yz")
                        secondaryMarker = it
                    it.title == (if (selectedElement?.type == "stray_bike") selectedElement?.bike_name.toString() else selectedElement?.id.toString())
                })
            } else if (filterName == MapFilter.DEX.name) {
                selectedElement = ltrLandingPageResponse.ymax_zones_stray_bike?.find {
                    (it.is_dex_zone == 1 && it.dex_count > 0) || it.bike_category == BikeCategory.Dex.id
                }
                selectedMarker.set(markers.find {
                    if (it.snippet == "yz")
                        secondaryMarker = it
                    it.title == (if (selectedElement?.type == "stray_bike") selectedElement?.bike_name.toString() else selectedElement?.id.toString())
                })
            } else if (filterName == MapFilter.BATTERY_STATION.name) {
                selectedElement =
                    ltrLandingPageResponse.ymax_zones_stray_bike?.find { it.type == "ymax" }
                // The loop only records the last "ymax" marker up to the id match and stops there.
                for (it in markers) {
                    if (it.snippet == "ymax")
                        secondaryMarker = it
                    if (it.title == selectedElement?.id.toString()) {
                        break
                    }
                }
            } else {
                selectedElement = ltrLandingPageResponse.ymax_zones_stray_bike?.find {
                    (it.is_miracle_zone == 1 && it.miracle_count > 0) || it.bike_category == BikeCategory.Miracle.id
                }
                selectedMarker.set(markers.find {
                    if (it.snippet == "yz")
                        secondaryMarker = it
                    it.title == (if (selectedElement?.type == "stray_bike") selectedElement?.bike_name.toString() else selectedElement?.id.toString())
                })
            }
            // Fall back to the last zone marker seen while searching
            if (selectedMarker.get() == null && secondaryMarker != null) {
                selectedMarker.set(secondaryMarker)
                if (filterName != MapFilter.ALL.name) {
                    selectedElement =
                        ltrLandingPageResponse.ymax_zones_stray_bike?.find { it.id.toString() == selectedMarker.get()?.title }
                } else {
                    selectedElement =
                        ltrLandingPageResponse.ymax_zones_stray_bike?.find { it.id.toString() == selectedMarker.get()?.title }
                }
            } else if (secondaryMarker == null) {
                // This branch runs whenever no secondary marker was recorded, even when a marker
                // matched, and puts the list's first entry in selectedElement.
                if (!ltrLandingPageResponse.ymax_zones_stray_bike.isNullOrEmpty())
                    selectedElement = ltrLandingPageResponse.ymax_zones_stray_bike?.get(0)
            }
            // The call suspends until the closure has run on the main dispatcher, so the return
            // below comes after it.
            withContext(
                Dispatchers.Main,
                RentalMapHelperSelectFirstMarkerClosure2x17(helper, filterName, selectedMarker)
            )
            return selectedElement
        } catch (e: Exception) {
            // Any exception, including one thrown by the main-thread step, ends in null instead of
            // propagating.
            return null
        }
    }
}
