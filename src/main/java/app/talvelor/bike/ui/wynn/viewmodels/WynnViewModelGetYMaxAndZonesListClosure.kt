/*
 * Coroutine body that starts the nearest swapping stations request; results reach the view model
 * through that request's handlers, not through this scope.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.requestObjects.LatLngRequest
import kotlinx.coroutines.CoroutineScope

internal class WynnViewModelGetYMaxAndZonesListClosure(
    private val latLngRequest: LatLngRequest,
    private val viewModel: WynnViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        executeRequest(NearestStationsRequest(latLngRequest, viewModel))
    }
}
