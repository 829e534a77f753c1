/*
 * Coroutine body that refreshes the rental landing screen once filtered data is ready, restyling
 * the chips and then updating the bottom sheet for the chosen element.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.ltrjouneyModel.LtrLandingPageResponse
import app.talvelor.bike.models.ltrjouneyModel.LtrMapElement
import kotlinx.coroutines.CoroutineScope

internal class RentalLandingFragmentFilterDataForExpressClosure2x1x1(
    private val fragment: RentalLandingFragment,
    private val element: LtrMapElement,
    private val filteredResponse: LtrLandingPageResponse,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateChipStyles()
        // The loader is hidden last, after the list and header are filled; a null bottom sheet
        // skips every step except the chip update.
        fragment.bottomSheetFragment?.scrollToSelectedMarker(element)
        fragment.bottomSheetFragment?.showDataList()
        fragment.bottomSheetFragment?.loadDataInBottomSheet(filteredResponse)
        fragment.bottomSheetFragment?.updateHeaderData(element)
        fragment.bottomSheetFragment?.hideLoader()
    }

}
