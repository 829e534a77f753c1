/*
 * Asks the view model for the swap process type at the device's current location for the leased
 * bike, and starts the swap in the fragment when the view model reports SWAP_START.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.locationService.LocationHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BatterySwapProcessFragmentOnViewCreatedClosure18(private val fragment: BatterySwapProcessFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null lease status, reservation details or bike name skips the request entirely.
        fragment.leaseStatus?.reservationDetailsModel?.bikeName?.let { swapInitializeBikeName ->
            fragment.viewModel.getCurrentProcessType(
                LocationHelper.getInstance().getLatLng().latitude,
                LocationHelper.getInstance().getLatLng().longitude,
                swapInitializeBikeName
            ).collect {
                // Each emitted swap type triggers a start check on the main thread
                withContext(Dispatchers.Main) {
                    // Reads the view model's processType, not the emitted value.
                    if (fragment.viewModel.processType == AppConstants.SwapProcessType.SWAP_START) {
                        fragment.onSwapStart()
                    }
                }
            }
        }
    }
}
