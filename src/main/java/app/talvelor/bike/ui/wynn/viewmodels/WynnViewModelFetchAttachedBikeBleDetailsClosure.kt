/*
 * Suspending block, run inside a coroutine, that starts the attached bike's BLE details fetch by
 * passing a configurator to executeRequest.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.lease.models.BikeBleDetailsRequest

import kotlinx.coroutines.CoroutineScope

internal class WynnViewModelFetchAttachedBikeBleDetailsClosure(private val request: BikeBleDetailsRequest, private val viewModel: WynnViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The configurator holds the request and view model so that its callbacks can post results
        // back.
        executeRequest(WynnViewModelFetchAttachedBikeBleDetailsRequest(request, viewModel))
    }
}
