/*
 * A suspend block that acts on the fragment's pendingSeatAction, using the operating mode from a
 * BLE vehicle info response. Depending on the pair, it sends a BLE seat or power command, shows a
 * message, refreshes status, updates the token, or opens the fault popup. The scope argument is
 * not used; journey updating is launched separately in the fragment's lifecycleScope. A null
 * response matches no mode, so only the fallback branches run. A pendingSeatAction outside the
 * four handled strings, or null, does nothing.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.parseDistanceKm
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.ui.wynn.WynnTokenActivity
import app.talvelor.bike.ui.wynn.popups.WynnCriticalFaultAlertPopup
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.yuluSyncBle.commands.Command

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class WynnSwapStationDetailsFragmentTakeActionOnSeatClosure(
    private val fragment: WynnSwapStationDetailsFragment,
    private val vehicleInfoCommandResponse: VehicleInfoCommandResponse?
) : suspend (CoroutineScope) -> Unit {

    // Looked up on each use, so the activity is only required where it is needed
    private val activity: WynnTokenActivity
        get() = fragment.requireActivity() as WynnTokenActivity

    /**
     * Each branch compares the same response field. Which branch clears pendingSeatAction or calls
     * resetSeatState therefore depends on the mode reported.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.pendingSeatAction == "LOCKE_VEHICLE") {
            if (vehicleInfoCommandResponse?.vehicleOperatingMode == AppConstants.VehicleMode.RIDE) {
                Timber.d("Vehicle is live mode...Locking the vehicle")
                Timber.d("Sending power off")
                // Power off is only sent here. The journey update below is launched without
                // waiting on it.
                activity.bleHelper?.yuluSyncBle?.handleCommand(Command.POWER_OFF)

                Timber.d("Updating journey status call")
                val vehicleInfo=activity.bleHelper?.vehicleInfo
                // When vehicleInfo or its mileage is null, the let result is null, and toString
                // turns it into the text "null".
                val totalDistanceTravelled=vehicleInfo?.mcuRemainingMileage?.let {
                    parseDistanceKm(it)
                }.toString()

                // These are fetched here, on the calling thread, before the launch. Because
                // requireContext throws when the fragment is detached, a detached fragment fails
                // here instead of inside the IO coroutine.
                val src: LocalStorage = LocalStorage.getInstance(fragment.requireContext())
                val locationHelper = LocationHelper.getInstance()
                // Running on Dispatchers.IO in the fragment's lifecycleScope means the update is
                // cancelled when the fragment's lifecycle ends.
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = WynnSwapStationDetailsFragmentUpdateJourneyStatusClosure(fragment, totalDistanceTravelled, src, locationHelper, vehicleInfo)
                )
            } else if (vehicleInfoCommandResponse?.vehicleOperatingMode == AppConstants.VehicleMode.PARK) {
                activity.bleHelper?.openSeat()
                fragment.resetSeatState()
            } else {
                fragment.showMessage("Your vehicle seat is already open")
                fragment.resetSeatState()
            }
        } else if (fragment.pendingSeatAction == "SEAT_OPEN") {
            if (vehicleInfoCommandResponse?.vehicleOperatingMode == AppConstants.VehicleMode.PARK) {
                activity.bleHelper?.openSeat()
                fragment.showMessage("Vehicle seat is opened successfully")
            } else if (vehicleInfoCommandResponse?.vehicleOperatingMode == AppConstants.VehicleMode.SWAP) {
                fragment.showMessage("Your vehicle seat is already open")
                activity.bleHelper?.lockSeat()
                // Polling starts only for token_status_id 1 or 2. A null tokenStatus skips it, but
                // the seat state is still reset and status refreshed.
                if ((fragment.tokenStatus?.token_status_id == 1) || (fragment.tokenStatus?.token_status_id == 2)) {
                    activity.startPollingForBatterySwap()
                }
                fragment.resetSeatState()
                fragment.refreshStatus()
            } else if (vehicleInfoCommandResponse?.vehicleOperatingMode == AppConstants.VehicleMode.RIDE) {
                // With RIDE reported, pendingSeatAction is set to null directly, without calling
                // resetSeatState.
                fragment.refreshStatus()
                fragment.pendingSeatAction=null
            }
        } else if (fragment.pendingSeatAction == "SEAT_CLOSE") {
            // During a close request a swap mode report leads to a lockSeat call through
            // BLE.
            if (vehicleInfoCommandResponse?.vehicleOperatingMode == AppConstants.VehicleMode.SWAP) {
                activity.bleHelper?.lockSeat()
            } else if (vehicleInfoCommandResponse?.vehicleOperatingMode == AppConstants.VehicleMode.PARK) {
                // PARK only refreshes status and leaves pendingSeatAction as it was.
                fragment.refreshStatus()
            } else if (vehicleInfoCommandResponse?.vehicleOperatingMode == AppConstants.VehicleMode.RIDE) {
                fragment.refreshStatus()
                fragment.pendingSeatAction=null
            }
        } else if (fragment.pendingSeatAction == "FAULT_CHECK") {
            if (vehicleInfoCommandResponse?.vehicleOperatingMode == AppConstants.VehicleMode.SWAP) {
                // The swap status is set before the token update, so it is already in place when
                // updateTokenStatus is called. A null tokenId is sent as 0.
                activity.ltrJourneyViewModel.batterySwapStatus=LtrJourneyViewModel.BatterySwapAtYMaxStatus.FREE_SWAP_REQUESTED
                fragment.setLoading(true)
                fragment.swapViewModel.updateTokenStatus(fragment.tokenId ?: 0L,
                    "reopen", fragment.reservationDetails?.bikeDetails?.bike_name
                )
            } else {
                fragment.setLoading(true)
                // The id from tokenStatus is copied into fragment.tokenId before closing. A later
                // SWAP report on FAULT_CHECK then reopens the same token.
                fragment.tokenId=fragment.tokenStatus?.token_id
                fragment.swapViewModel.updateTokenStatus(fragment.tokenStatus?.token_id ?: 0L,
                    "closed", fragment.reservationDetails?.bikeDetails?.bike_name
                )

                // Any one of the three fault flags being true opens the popup; null flags count as
                // false. With a null response, the info sheet is shown instead.
                if (vehicleInfoCommandResponse?.isCriticalFaultDidFired==true||vehicleInfoCommandResponse?.isHazardousFaultDidFired==true||vehicleInfoCommandResponse?.isResetCurableFaultDidFired==true){
                    // Loading is posted before the popup is built and stays posted; this block
                    // never clears it.
                    activity.wynnViewModel.orderStatusLoading.postValue(true)
                    val wynnCriticalFaultAlertPopup = WynnCriticalFaultAlertPopup()
                    val args = Bundle()
                    args.putBoolean("IS_WHILE_BATTERY_SWAP", true)
                    args.putParcelable("VEHICLE_INFO_MODEL",vehicleInfoCommandResponse)
                    // The popup's three actions are wired here. RetryFaultByResetAction posts
                    // loading again and requests a BLE fault reset.
                    wynnCriticalFaultAlertPopup.openSeatAction= WynnSwapStationDetailsFragmentShowFaultPopupClosure(fragment)
                    wynnCriticalFaultAlertPopup.reportFaultAction=WynnSwapStationDetailsFragmentShowFaultPopupClosure2
                    wynnCriticalFaultAlertPopup.retryFaultByResetAction=RetryFaultByResetAction(fragment)
                    wynnCriticalFaultAlertPopup.setStyle(
                        DialogFragment.STYLE_NORMAL,
                        R.style.dialog_frament_theme
                    )
                    wynnCriticalFaultAlertPopup.arguments = args

                    // showNow commits the dialog at once on the child fragment manager, tagged
                    // with the popup class name.
                    wynnCriticalFaultAlertPopup.showNow(
                        fragment.childFragmentManager,
                        WynnCriticalFaultAlertPopup::class.java.name
                    )
                }else{
                    // When batterySwapInfoSheet is null, nothing is shown for the fault-free case.
                    activity.batterySwapInfoSheet?.showInfo()
                }
            }
        }
    }
}
