/*
 * Success callback for the popup request: it passes the response meta into the producer scope,
 * then closes it so the flow ends.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.cricketPredcitionModel.CricketPredictionPopupModel
import kotlinx.coroutines.channels.ProducerScope

internal class CricketPredictionViewModelGetPredictionPopupDetailsClosure2x1x1x1(
    private val producerScope: ProducerScope<ObjectBaseResponseMeta<CricketPredictionPopupModel>>
) : (ObjectBaseResponseMeta<CricketPredictionPopupModel>) -> Unit {

    override fun invoke(meta : ObjectBaseResponseMeta<CricketPredictionPopupModel>) {
        // The status is not checked, so non-200 metas are passed on as well.
        producerScope.trySend(meta)
        producerScope.close()
    }
}
