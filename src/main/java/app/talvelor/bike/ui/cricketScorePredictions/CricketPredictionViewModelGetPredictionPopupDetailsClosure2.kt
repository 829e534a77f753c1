/*
 * Turns the contestAvailable request into a channel producer. Invoke starts the call on an IO
 * coroutine in the view model's scope, hands the producer scope to the success and failure handler
 * classes, and then suspends until the channel is closed.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.cricketPredcitionModel.CricketPredictionPopupModel
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

//region fetching prediction popup details
internal class CricketPredictionViewModelGetPredictionPopupDetailsClosure2(
    private val viewModel: CricketPredictionViewModel
) : suspend (ProducerScope<ObjectBaseResponseMeta<CricketPredictionPopupModel>>) -> Unit {
    override suspend fun invoke(producerScope: ProducerScope<ObjectBaseResponseMeta<CricketPredictionPopupModel>>) {
        // The request job belongs to viewModelScope, not to the producer, so its lifetime follows
        // the view model rather than the collector.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            callApi<ObjectBaseResponseMeta<CricketPredictionPopupModel>> {
                single = RestClient.getInstance().api.contestAvailable()
                onSuccess = CricketPredictionViewModelGetPredictionPopupDetailsClosure2x1x1x1(producerScope)
                onFail = CricketPredictionViewModelGetPredictionPopupDetailsClosure2x1x1x2(producerScope)
            }
        }
        // Keeps invoke suspended until a handler or the collector closes the channel; returning
        // earlier would end the producer before the callbacks could use it.
        producerScope.awaitClose()
    }
}
//endregion
