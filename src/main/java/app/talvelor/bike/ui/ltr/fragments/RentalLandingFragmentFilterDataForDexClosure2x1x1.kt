/*
 * Works like the "all" variant but without logging. It restyles the chips, then scrolls the sheet
 * to the marker, shows the list, loads only the filtered response, updates the header and hides
 * the loader. The sheet calls do nothing when bottomSheetFragment is null.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.ltrjouneyModel.LtrLandingPageResponse
import app.talvelor.bike.models.ltrjouneyModel.LtrMapElement
import kotlinx.coroutines.CoroutineScope

// Shows the result of the dex filter: only the filtered response goes into the bottom sheet.
internal class RentalLandingFragmentFilterDataForDexClosure2x1x1(
    private val fragment: RentalLandingFragment,
    private val filteredMarker: LtrMapElement,
    private val filteredResponse: LtrLandingPageResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateChipStyles()
        fragment.bottomSheetFragment?.scrollToSelectedMarker(filteredMarker)
        fragment.bottomSheetFragment?.showDataList()
        fragment.bottomSheetFragment?.loadDataInBottomSheet(filteredResponse)
        fragment.bottomSheetFragment?.updateHeaderData(filteredMarker)
        // The loader is hidden last, after the list and the header hold the new data.
        fragment.bottomSheetFragment?.hideLoader()
    }
}
