/*
 * Starts a test ride for the fragment's bike at its last location and handles each response the
 * view model's flow emits: it caches any test-ride zone, then passes the message to a main-thread
 * closure if the ride did not start, or collects an open-journey check otherwise.
 */
package app.talvelor.bike.ui.testRide

import androidx.core.content.edit
import app.talvelor.bike.util.LocalStorage
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts a test ride at the fragment's last known location and handles the response.
 */
internal class TestRideFragmentStartTestRideFunctionClosure(private val fragment: TestRideFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The !! throws NullPointerException if lastLocation is unset, even before the bike-number
        // check.
        val userLatLng = LatLng(fragment.lastLocation!!.latitude, fragment.lastLocation!!.longitude)
        // No bike number (no BIKE_NUMBER argument) means no ride to start.
        val bikeNumber = fragment.bikeNumber ?: return
        fragment.journeyViewModel.startTestRide(bikeNumber, userLatLng).collect { resp ->
            if (resp == null) {
                withContext(Dispatchers.Main, TestRideFragmentStartTestRideFunctionClosure1x1x2x1(fragment))
                return@collect
            }
            val rideStarted = resp.ride_started
            val message = resp.message
            val testRideZone = resp.test_ride_zone
            if (testRideZone != null) {
                val localStorage = LocalStorage.getInstance(fragment.requireContext())
                // Saved before the ride_started check, so the zone persists even when the ride
                // failed.
                localStorage.regPrefs.edit {
                    putString("TEST_RIDE_ZONE", Gson().toJson(testRideZone))
                }
            }

            if (!rideStarted) {
                withContext(Dispatchers.Main, TestRideFragmentStartTestRideFunctionClosure1x1x1x3(fragment, message))
                return@collect
            }

            // Reached only when ride_started is true; the same message goes to the journey
            // collector.
            fragment.journeyViewModel.hasOpenJourney(userLatLng)
                .collect(TestRideFragmentStartTestRideFunctionClosure1x1x1x2(fragment, message))
        }
    }
}
