/*
 * Fetches directions from source to destination for the given mode through the view model's
 * gmapsApisRepo, then switches to the main dispatcher. There it passes the response and the view
 * model to JourneyWithDestinationSearchViewModelGetRouteDestinationZoneToDestinationClosure1x1.
 * The class is itself a suspend block over a CoroutineScope, so callers can hand it to a coroutine
 * builder.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JourneyWithDestinationSearchViewModelGetRouteDestinationZoneToDestinationClosure(
    private val viewModel: JourneyWithDestinationSearchViewModel,
    private val source: LatLng,
    private val destination: LatLng,
    private val mode: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The key string is read from the application's resources on every call and is passed as
        // the first argument of the directions request.
        val restrictionJson = YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey)
        val response = viewModel.gmapsApisRepo.getWalkingDirections(
            restrictionJson,
            source,
            destination,
            mode
        )
        // Hand the route result over to the view model on the main thread
        withContext(
            Dispatchers.Main,
            JourneyWithDestinationSearchViewModelGetRouteDestinationZoneToDestinationClosure1x1(
                response,
                viewModel
            )
        )
    }
}
