/*
 * Requests directions between the user and the zone with the given mode and passes the result to
 * handleDrivingDirectionsResult on the main thread.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Fetches driving directions and handles the result on the main thread
internal class LtrJourneyViewModelGetDirectionsForDrivingClosure(
    private val viewModel: LtrJourneyViewModel,
    private val userLocation: LatLng,
    private val zoneLocation: LatLng,
    private val mode: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val apiKey = YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey)
        // Unlike the walking closure, no cache lookup happens first, so each invocation makes a
        // network request.
        val result = viewModel.gmapsRepo.getWalkingDirections(apiKey, userLocation, zoneLocation, mode)
        // The handler runs on Dispatchers.Main, and this call suspends until it finishes.
        withContext(Dispatchers.Main) {
            viewModel.handleDrivingDirectionsResult(result, zoneLocation)
        }
    }
}
