/*
 * A suspending step that fetches directions between two points, using a map API key read from
 * resources. It caches the response in the view model, keyed by destination, and posts the whole
 * cache to the zone search live data.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class JourneyWithDestinationSearchViewModelGetDirectionsWithIDClosure(
    private val forWhat: String,
    private val model: JourneyWithDestinationSearchViewModel,
    private val endPoints: LatLng,
    private val startPoint: LatLng,
    private val mode: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cached routes are keyed by latitude + longitude of the destination
        if (forWhat == "DEFAULT") {
            if (model.requestCache.containsKey(endPoints.latitude + endPoints.longitude)) {
                model.zoneSearchLiveData.postValue(model.requestCache)
                return
            }
        }
        val result = model.gmapsApisRepo.getWalkingDirections(
            YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey),
            startPoint,
            endPoints,
            mode
        )
        // The result is handled on the main dispatcher. A success holding null, or a failure, is
        // only logged, and the cache is left untouched.
        withContext(Dispatchers.Main) {
            if (result.isSuccess) {
                result.getOrNull()?.let {
                    // The request's purpose is stored on the response, so the cached entry carries
                    // it.
                    it.forWhat = forWhat
                    model.requestCache[endPoints.latitude + endPoints.longitude] = it
                    // The whole cache map is posted, not only the new route.
                    model.zoneSearchLiveData.postValue(model.requestCache)
                    Timber.e("Google directions response: ${result.getOrNull()}")
                } ?: run {
                    Timber.e("Google directions response: ${result.exceptionOrNull()}")
                }
            } else Timber.e("Google directions response: ${result.exceptionOrNull()}")
        }
    }
}
