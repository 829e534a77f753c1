/*
 * Producer block that fetches one page of journeys for the given pagination request on the IO
 * dispatcher. On success it sends the response and on failure it sends null, then closes the
 * channel in both cases.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.executeApiRequest
import app.talvelor.bike.models.requestObjects.PaginationRequest
import app.talvelor.bike.models.wynn.responses.WynnRidesResponse
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class WynnViewModelGetWynnJourneysClosure2(
    private val model: WynnViewModel,
    private val paginationRequest: PaginationRequest
) : suspend (ProducerScope<WynnRidesResponse?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<WynnRidesResponse?>) {
        model.viewModelScope.launch(Dispatchers.IO) {
            executeApiRequest<WynnRidesResponse?> {
                single = RestClient.getInstance().api.getWynnJourneys(paginationRequest)
                // trySend does not suspend, so it can be called from a plain callback; the close
                // that follows completes the collector's flow.
                onSuccess = {
                    scope.trySend(it)
                    scope.close()
                }
                // Null marks a failed fetch, so collectors must not read it as an empty page.
                onFail = {
                    scope.trySend(null)
                    scope.close()
                }
            }
        }
        // Keeps the flow open until one of the request callbacks closes the channel
        scope.awaitClose { }
    }
}
