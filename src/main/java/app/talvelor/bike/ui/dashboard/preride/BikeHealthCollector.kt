/*
 * Steps through the pre-ride check once the health request answers. The ride-status flow is
 * collected here, so each call suspends until that collection ends. A faulty bike shows the fault
 * sheet on the main thread and stops. Otherwise the view model's stored ignition and wheel-lock
 * state picks which collector gets the ride-status flow. A missing health reply makes the same
 * choice in checkRideStatus, with its own collectors.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.BikeHealthResponse
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class BikeHealthCollector(private val fragment: PreRideAcceptFragment) :
    FlowCollector<Pair<BikeHealthResponse?, VehicleInfoCommandResponse?>> {

    override suspend fun emit(value: Pair<BikeHealthResponse?, VehicleInfoCommandResponse?>) {
        val first = value.first
        if (first != null) {
            val gson = Gson()
            gson.toJson(first)
            val requestCode = PreRideAcceptFragment.requestCode
            // Comparing with true treats a null flag as healthy, so the check goes on.
            if (first.isBikeFaulty == true) {
                withContext(
                    Dispatchers.Main,
                    // The health reply carries no message of its own, so the sheet gets the text the
                    // pre-check uses when the server sends none.
                    PreRideAcceptFragmentSetClickListenersClosure1x6x1x1x1(
                        fragment,
                        Pair(first, "This vehicle is faulty. Please unlock another vehicle")
                    )
                )
                // Returning here means no ride-status request starts once the bike is known to be
                // faulty.
                return
            }
            val viewModel = fragment.viewModel as PreRideAcceptViewModel
            // Both fields must match exactly. A mixed state such as ON with LOCKED, or no stored
            // info, falls to the last branch.
            if (viewModel.vehicleInfoResponse != null && viewModel.vehicleInfoResponse?.ignitionStatus == "ON" && viewModel.vehicleInfoResponse?.wheelLockStatus == "UNLOCKED") {
                // The countdown is stopped before the ride-status request, so it does not keep
                // running while that reply is handled.
                fragment.countDownTimer.cancel()
                viewModel.rideStatusUnlockedFlow(0).collect(PreRideAcceptFragmentSetClickListenersClosure1x6x1x1x2(fragment))
            } else if (viewModel.vehicleInfoResponse != null && viewModel.vehicleInfoResponse?.ignitionStatus == "OFF" && viewModel.vehicleInfoResponse?.wheelLockStatus == "LOCKED") {
                viewModel.rideStatusUnlockedFlow(0).collect(PreRideAcceptFragmentSetClickListenersClosure1x6x1x1x3(fragment))
            } else {
                viewModel.rideStatusUnlockedFlow(0).collect(PreRideAcceptFragmentSetClickListenersClosure1x6x1x1x4(fragment))
            }
        } else {
            checkRideStatus(fragment)
        }
    }

    private suspend fun checkRideStatus(fragment: PreRideAcceptFragment) {
        val viewModel = fragment.viewModel as PreRideAcceptViewModel
        if (viewModel.vehicleInfoResponse != null && viewModel.vehicleInfoResponse?.ignitionStatus == "ON" && viewModel.vehicleInfoResponse?.wheelLockStatus == "UNLOCKED") {
            fragment.countDownTimer.cancel()
            viewModel.rideStatusUnlockedFlow(0).collect(PreRideAcceptFragmentSetClickListenersClosure1x6x1x2x1(fragment))
        } else if (viewModel.vehicleInfoResponse != null && viewModel.vehicleInfoResponse?.ignitionStatus == "OFF" && viewModel.vehicleInfoResponse?.wheelLockStatus == "LOCKED") {
            viewModel.rideStatusUnlockedFlow(0).collect(PowerLockedCollector(fragment))
        } else {
            // For example, ignition OFF with the wheel UNLOCKED lands here, and that collector
            // sends power-on.
            viewModel.rideStatusUnlockedFlow(0).collect(PowerDefaultCollector(fragment))
        }
    }
}
