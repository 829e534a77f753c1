/*
 * Collects a Boolean flow that reports whether the test ride started. On false it clears the
 * fragment's timer, shows the given message in a dialog and clears the unlock-in-progress flag,
 * with the UI calls on the main thread. On true it launches the power-on command and the
 * on-journey UI update in the fragment's lifecycleScope and clears the flag. It then moves the map
 * camera to the ride's start point and checks the stored test ride zone.
 */
package app.talvelor.bike.ui.testRide

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class TestRideFragmentStartTestRideFunctionClosure1x1x1x2(
    val fragment: TestRideFragment,
    val message: String
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleRideStatus(value)
    }

    suspend fun handleRideStatus(isRideStarted: Boolean) {
        if (!isRideStarted) {
            fragment.clearTimer()
            withContext(Dispatchers.Main) {
                fragment.messageDialog(fragment.requireActivity(), message)
            }
            withContext(Dispatchers.Main) {
                fragment.setUnlockInProgress(false)
            }
        } else {
            // The power-on command is launched, not awaited, so the flag is cleared and the UI
            // update is started without waiting for it.
            fragment.lifecycleScope.launch(
                Dispatchers.Main,
                block = TestRideFragmentSendPowerOnCommandToBikeClosure(fragment)
            )
            withContext(Dispatchers.Main) {
                fragment.setUnlockInProgress(false)
            }
            fragment.lifecycleScope.launch(
                Dispatchers.Main,
                block = TestRideFragmentOnJourneyUIUpdateClosure(fragment)
            )
            // The open-journey response and both start coordinates must be non-null here, or the
            // !! operators throw.
            val startLatLng = LatLng(
                fragment.journeyViewModel.hasOpenAndKeepResponse!!.hasOpenJourneyResponse.testRideStartLatitude!!,
                fragment.journeyViewModel.hasOpenAndKeepResponse!!.hasOpenJourneyResponse.testRideStartLongitude!!
            )
            fragment.mapHelper?.moveCameraTo(startLatLng)
            // The out-of-range warning is only checked when a zone is stored; otherwise this step
            // is skipped.
            fragment.localStorage.testRideZone?.let { testRideZone ->
                fragment.toggleOutOfRangeWarning (
                    location = fragment.lastLocation,
                    lat = testRideZone.latitude,
                    lng = testRideZone.longitude,
                    meters = testRideZone.geo_zone_radius
                )
            }
        }
    }
}
