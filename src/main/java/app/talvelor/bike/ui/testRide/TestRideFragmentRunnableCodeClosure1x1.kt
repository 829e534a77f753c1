/*
 * Stops the test ride for the fragment's bike at the current location and passes each result to
 * RideStateCollector. With no bike number it returns without sending a request.
 */
package app.talvelor.bike.ui.testRide

import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.CoroutineScope

class TestRideFragmentRunnableCodeClosure1x1(private val fragment: TestRideFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bikeId = fragment.bikeNumber ?: return
        fragment.journeyViewModel.stopTestRide(bikeId, LocationHelper.getInstance().getLatLng()).collect(RideStateCollector(fragment))
    }
}
