/*
 * Turns a live-journey sync request into a channel-backed flow. invoke hands the request, the view
 * model and the producer scope to WynnViewModelSyncLiveJourneyClosure1x1x1 through execute, and
 * then suspends in awaitClose. Collectors receive only what that handler sends. The flow ends only
 * when the channel is closed.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.execute
import app.talvelor.bike.models.wynn.requests.WynnStartRideRequest
import app.talvelor.bike.models.wynn.responses.JourneyResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class WynnViewModelSyncLiveJourneyClosure(
    private val viewModel: WynnViewModel,
    private val wynnStartRideRequest: WynnStartRideRequest
) : suspend (ProducerScope<JourneyResponseData?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<JourneyResponseData?>) {
        // Launched in viewModelScope rather than the producer scope, so the request keeps running
        // after the collector cancels, for as long as the view model lives.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            execute(
                WynnViewModelSyncLiveJourneyClosure1x1x1(
                    wynnStartRideRequest,
                    viewModel,
                    scope
                )
            )
        }
        // Keeps the flow open until the request callback closes the channel.
        scope.awaitClose { }
    }
}
