/*
 * Reacts to a vehicle info response by clearing the swap station details fragment's UI. When the
 * vehicle reports swap mode it also confirms the seat opened, disconnects Bluetooth and starts the
 * activity's battery swap polling. For a fault check it marks the journey's swap status as a
 * requested free swap. Nothing happens while the details fragment is absent.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel

/**
 * Handles vehicle info command responses for the swap station details screen.
 */
internal class WynnTokenActivityInitObserversClosure5(private val activity: WynnTokenActivity) : (VehicleInfoCommandResponse?) -> Unit {

    override fun invoke(response: VehicleInfoCommandResponse?) {
        activity.swapStationDetailsFragment?.apply {
            clearUi()
            when {
                // Only a SWAP mode enters this branch; a null response gives a null mode, so the
                // fragment is just cleared.
                response?.vehicleOperatingMode != AppConstants.VehicleMode.PARK &&
                        response?.vehicleOperatingMode == AppConstants.VehicleMode.SWAP -> {
                    showMessage("Vehicle seat is opened successfully")
                    (requireActivity() as WynnTokenActivity).bleHelper?.disconnect()
                    (requireActivity() as WynnTokenActivity).startPollingForBatterySwap()
                    if (checkType == "FAULT_CHECK") {
                        (requireActivity() as WynnTokenActivity).getLtrJourneyViewModel().batterySwapStatus = LtrJourneyViewModel.BatterySwapAtYMaxStatus.FREE_SWAP_REQUESTED
                    }
                }
            }
        }
    }

}
