/*
 * Coroutine block that runs callApi with a PreChecksRequestCallback. That callback sends the
 * status packet request and posts either the bike health result or an error message to the view
 * model's routeLiveData.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.GetStatusPacketRequest
import kotlinx.coroutines.CoroutineScope

class JourneyWithDestinationSearchViewModelPreChecksOnGetStatusPacketClosure(
    private val getStatusPacketRequest: GetStatusPacketRequest,
    private val viewModel: JourneyWithDestinationSearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callApi(PreChecksRequestCallback(getStatusPacketRequest, viewModel))
    }
}
