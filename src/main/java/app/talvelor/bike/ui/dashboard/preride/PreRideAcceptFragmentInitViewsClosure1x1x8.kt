/*
 * Collects pairs of a bike health response and a string, and picks the next pre-ride step. The
 * choice rests on the health result, the fault_check flag of the view model's unlock request, and
 * the vehicle's ignition and wheel lock status. Each branch either runs a follow-up block on the
 * main dispatcher, reports the ride as unlocked, or collects rideStatusUnlockedFlow(0) with
 * another collector bound to the same fragment. All state is read from the fragment's view model,
 * cast to PreRideAcceptViewModel, when each check runs.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.BikeHealthResponse

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds only the fragment, so each emitted pair runs the whole decision again from the current
 * view model state.
 */
internal class PreRideAcceptFragmentInitViewsClosure1x1x8(private val fragment: PreRideAcceptFragment) : FlowCollector<Pair<BikeHealthResponse?, String?>> {
    override suspend fun emit(pair: Pair<BikeHealthResponse?, String?>) {
        val bikeHealthResponse = pair.first
        if (bikeHealthResponse != null) {
            Gson().toJson(bikeHealthResponse)
            val unlockRequest = (fragment.getViewModel() as PreRideAcceptViewModel).unlockRequest
            // The fault path needs an unlock request with fault_check exactly 1 and isBikeFaulty
            // true, and a null isBikeFaulty counts as not faulty. The whole pair, including its
            // string, is passed to the main-thread block.
            if (unlockRequest != null && unlockRequest.fault_check == 1 && true == bikeHealthResponse.isBikeFaulty) {
                withContext(Dispatchers.Main, PreRideAcceptFragmentInitViewsClosure1x1x8x1x1(fragment, pair))
                return
            }
            val vehicleInfoResponse = (fragment.getViewModel() as PreRideAcceptViewModel).vehicleInfoResponse
            // The status strings must match exactly, so a null vehicleInfoResponse or any other
            // value falls through to the final else.
            if (vehicleInfoResponse != null && vehicleInfoResponse.ignitionStatus == "ON" && vehicleInfoResponse.wheelLockStatus == "UNLOCKED") {
                withContext(Dispatchers.Main, PreRideAcceptFragmentInitViewsClosure1x1x8x1x2(fragment))
            } else if (vehicleInfoResponse != null && vehicleInfoResponse.ignitionStatus == "OFF" && vehicleInfoResponse.wheelLockStatus == "LOCKED") {
                ((fragment.getViewModel() as PreRideAcceptViewModel).rideStatusUnlockedFlow(0).collect(PreRideAcceptFragmentInitViewsClosure1x1x8x1x4(fragment)))
                return
            } else {
                ((fragment.getViewModel() as PreRideAcceptViewModel).rideStatusUnlockedFlow(0).collect(PreRideAcceptFragmentInitViewsClosure1x1x8x1x5(fragment)))
                return
            }
            // Reached only from the ON and UNLOCKED branch, since both other branches return after
            // collecting.
            if ((fragment.getViewModel() as PreRideAcceptViewModel).rideUnlocked) {
                fragment.onRideUnlocked(true)
                return
            }
            ((fragment.getViewModel() as PreRideAcceptViewModel).rideStatusUnlockedFlow(0).collect(PreRideAcceptFragmentInitViewsClosure1x1x8x1x3(fragment)))
            return
        }
        // No health response: decide from the vehicle's ignition and wheel lock state alone
        val vehicleInfoResponse2 = (fragment.getViewModel() as PreRideAcceptViewModel).vehicleInfoResponse
        if (vehicleInfoResponse2 != null && vehicleInfoResponse2.ignitionStatus == "ON" && vehicleInfoResponse2.wheelLockStatus == "UNLOCKED") {
            withContext(Dispatchers.Main, PreRideAcceptFragmentInitViewsClosure1x1x8x2x1(fragment))
            if ((fragment.getViewModel() as PreRideAcceptViewModel).rideUnlocked) {
                fragment.onRideUnlocked(true)
                return
            }
            ((fragment.getViewModel() as PreRideAcceptViewModel).rideStatusUnlockedFlow(0).collect(PreRideAcceptFragmentInitViewsClosure1x1x8x2x2(fragment)))
            return
        }
        if (vehicleInfoResponse2 != null && vehicleInfoResponse2.ignitionStatus == "OFF" && vehicleInfoResponse2.wheelLockStatus == "LOCKED") {
            ((fragment.getViewModel() as PreRideAcceptViewModel).rideStatusUnlockedFlow(0).collect(PreRideAcceptFragmentInitViewsClosure1x1x8x2x3(fragment)))
        } else {
            ((fragment.getViewModel() as PreRideAcceptViewModel).rideStatusUnlockedFlow(0).collect(PreRideAcceptFragmentInitViewsClosure1x1x8x2x4(fragment)))
        }
    }
}
