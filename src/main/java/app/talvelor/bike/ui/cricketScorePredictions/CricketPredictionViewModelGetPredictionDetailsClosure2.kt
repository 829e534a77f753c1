/*
 * Fetches the prediction details the same way, on viewModelScope with the IO dispatcher. The
 * result goes to the callbackFlow producer, which then waits for either callback to close it, so
 * the flow emits one value or none.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.models.cricketPredcitionModel.CricketPredictionDetailsModel
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class CricketPredictionViewModelGetPredictionDetailsClosure2(
    private val viewModel: CricketPredictionViewModel
) : suspend (ProducerScope<CricketPredictionDetailsModel>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<CricketPredictionDetailsModel>) {
        // Because this job belongs to viewModelScope, it can still finish after the collector has
        // gone away.
        viewModel.viewModelScope.launch (Dispatchers.IO) {
            apiRequest {
                RestClient.getInstance()
                single = RestClient.api.predictionDetails()
                // Only a 200 response emits data; the flow is closed either way
                onSuccess = {
                    if (it.status == 200) it.data?.let { data -> scope.trySend(data) }
                    scope.close()
                }
                // Closing without a cause makes the flow complete normally and empty, so
                // collectors cannot tell a failure apart from a non-200 reply.
                onFail = {
                    scope.close()
                }
            }
        }
        // Without this wait, the block would return before the request finishes.
        scope.awaitClose {}
    }
}
