/*
 * Collects the swap process type for the device's current latitude and longitude and the given
 * active token, and collapses the fragment's bottom sheet on each emission that is neither swap
 * start nor QR code verified.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.locationService.LocationHelper

import kotlinx.coroutines.CoroutineScope

internal class SwapStationDetailsFragmentPrintActiveTokenInfoClosure1x1(
    private val fragment: SwapStationDetailsFragment,
    private val activeToken: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * The call suspends for as long as the flow keeps emitting, and each value is judged on its
     * own, so a later value can still collapse the sheet.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.getCurrentProcessType(
            LocationHelper.getInstance().latLng.latitude,
            LocationHelper.getInstance().latLng.longitude,
            activeToken
        ).collect {
            if (it == AppConstants.SwapProcessType.SWAP_START ||
                it == AppConstants.SwapProcessType.QR_CODE_VERIFIED
            ) {
                // the swap is still in progress here, the sheet stays as it is
            } else {
                fragment.bottomSheetCallback!!.onSheetCollapsed()
            }
        }
    }
}
