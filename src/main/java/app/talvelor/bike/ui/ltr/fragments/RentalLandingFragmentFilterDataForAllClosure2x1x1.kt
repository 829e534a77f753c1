/*
 * Shows the result of the "all" filter on the bottom sheet. When invoked, it logs and restyles the
 * chips. It then scrolls the sheet to the chosen marker, shows the list, loads the full response,
 * fills the header from the marker and hides the loader, in that order. Each sheet call is skipped
 * when bottomSheetFragment is null.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.ltrjouneyModel.LtrLandingPageResponse
import app.talvelor.bike.models.ltrjouneyModel.LtrMapElement
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Shows the result of the "all" filter: the full response goes into the bottom sheet.
internal class RentalLandingFragmentFilterDataForAllClosure2x1x1(
    private val fragment: RentalLandingFragment,
    private val filteredMarker: LtrMapElement,
    private val response: LtrLandingPageResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("Marker analysis update header data")
        fragment.updateChipStyles()
        fragment.bottomSheetFragment?.scrollToSelectedMarker(filteredMarker)
        fragment.bottomSheetFragment?.showDataList()
        // Unlike the dex variant, this loads the whole response and not a filtered one.
        fragment.bottomSheetFragment?.loadDataInBottomSheet(response)
        fragment.bottomSheetFragment?.updateHeaderData(filteredMarker)
        fragment.bottomSheetFragment?.hideLoader()
    }
}
