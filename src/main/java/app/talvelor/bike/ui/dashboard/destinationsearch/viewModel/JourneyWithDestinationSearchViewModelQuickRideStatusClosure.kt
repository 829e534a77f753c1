/*
 * Suspend function object that starts the quick ride status check. Invoking it passes apiRx a
 * QuickRideStatusCallback built from the stored request and view model, and that callback fills in
 * the call and its handlers.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.models.requestObjects.HasOpenJourneyRequest

import kotlinx.coroutines.CoroutineScope

internal class JourneyWithDestinationSearchViewModelQuickRideStatusClosure(
    private val request: HasOpenJourneyRequest,
    private val viewModel: JourneyWithDestinationSearchViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        apiRx<app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse>(
            QuickRideStatusCallback(request, viewModel)
        )
    }
}
