package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Fetches walking directions unless they are already cached for the zone
internal class LtrJourneyViewModelGetDirectionsForWalkingClosure(
    private val viewModel: LtrJourneyViewModel,
    private val zoneLocation: LatLng,
    private val userLocation: LatLng,
    private val mode: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the walking cache is checked here; driving results live in a separate map and never
        // satisfy this lookup.
        if (viewModel.directionsCache.containsKey(zoneLocation.latitude + zoneLocation.longitude)) {
            // Data already present in cache, so return the cached directions
            viewModel.directionsLiveData.postValue(viewModel.directionsCache)
        } else {
            // Data not present in cache, make the network request
            val apiKey = YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey)
            // Network call runs in the caller's context; only the result handling below moves to
            // the main thread.
            val result = viewModel.gmapsRepo.getWalkingDirections(apiKey, userLocation, zoneLocation, mode)
            withContext(Dispatchers.Main) {
                viewModel.handleWalkingDirectionsResult(result, zoneLocation)
            }
        }
    }
}
