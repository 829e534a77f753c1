/*
 * Fetches the leaderboard on the view model's scope using the IO dispatcher, and feeds the result
 * into a callbackFlow's producer scope. invoke then suspends in awaitClose until a callback closes
 * the scope.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.models.cricketPredcitionModel.LeaderboardModel
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class CricketPredictionViewModelGetLeaderboardDetailsClosure2(
    private val viewModel: CricketPredictionViewModel,
) : suspend (ProducerScope<LeaderboardModel>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<LeaderboardModel>) {
        // The request is a child of viewModelScope, not of the flow, so it is cancelled when the
        // view model is cleared rather than when collection stops.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            apiRequest {
                RestClient.getInstance()
                single = RestClient.api.leaderboardDetails()
                // Only a 200 response emits data; the flow is closed either way
                onSuccess = {
                    if (it.status == 200) it.data?.let { data -> scope.trySend(data) }
                    scope.close()
                }
                onFail = {
                    scope.close()
                }
            }
        }
        // callbackFlow requires this suspension; it ends once onSuccess or onFail closes the
        // scope.
        scope.awaitClose {}
    }
}
