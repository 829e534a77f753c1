/*
 * Coroutine body that marks an unlock as in progress, then collects the open-journey check for the
 * given location into JourneyStatusCollector, which later clears the flag.
 */
package app.talvelor.bike.ui.testRide

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

internal class TestRideFragmentStartCheckForJourneyClosure(
    private val fragment: TestRideFragment,
    private val latLng: LatLng
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setUnlockInProgress(true)
        fragment.journeyViewModel.hasOpenJourney(latLng)
            .collect(JourneyStatusCollector(fragment))
    }
}
