/*
 * Coroutine body that updates the landing screen for a filtered result: the chip styles are
 * refreshed, then the bottom sheet scrolls to the element and shows its data.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.ltrjouneyModel.LtrLandingPageResponse
import app.talvelor.bike.models.ltrjouneyModel.LtrMapElement
import kotlinx.coroutines.CoroutineScope

internal class RentalLandingFragmentFilterDataForSwappingStationClosure2x1x1(
    private val fragment: RentalLandingFragment,
    private val element: LtrMapElement,
    private val filteredResponse: LtrLandingPageResponse,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateChipStyles()
        // The order matters: the list is shown and filled and the header updated before the loader
        // is hidden; a null sheet skips all of these.
        fragment.bottomSheetFragment?.scrollToSelectedMarker(element)
        fragment.bottomSheetFragment?.showDataList()
        fragment.bottomSheetFragment?.loadDataInBottomSheet(filteredResponse)
        fragment.bottomSheetFragment?.updateHeaderData(element)
        fragment.bottomSheetFragment?.hideLoader()
    }

}
