/*
 * Submits a prediction request and exposes its single response through a channel. Invoke launches
 * predictionSubmit on an IO coroutine in the view model's scope, then suspends until one of the
 * callbacks closes the channel.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.requestObjects.CricketPredictionSubmitRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

//region prediction submit
internal class CricketPredictionViewModelPredictionSubmitClosure2(
    private val viewModel: CricketPredictionViewModel,
    private val request: CricketPredictionSubmitRequest
) : suspend (ProducerScope<ObjectBaseResponseMeta<BaseResponse>>) -> Unit {
    override suspend fun invoke(producerScope: ProducerScope<ObjectBaseResponseMeta<BaseResponse>>) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            callApi<ObjectBaseResponseMeta<BaseResponse>> {
                single = RestClient.getInstance().api.predictionSubmit(request)
                // On success the response is offered to the channel and the channel is then
                // closed, so a collector gets the response followed by completion.
                onSuccess = {
                    producerScope.trySend(it)
                    producerScope.close()
                }
                // A failure only closes the channel, so the collector completes with no value and
                // no exception; an empty result is the only sign of failure.
                onFail = {producerScope.close()}
            }
        }
        producerScope.awaitClose()
    }
}

//endregion
