/*
 * Failure callback for the popup request: it ignores the throwable and closes the scope without a
 * cause, so the flow completes empty instead of failing.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.cricketPredcitionModel.CricketPredictionPopupModel
import kotlinx.coroutines.channels.ProducerScope

internal class CricketPredictionViewModelGetPredictionPopupDetailsClosure2x1x1x2(
    private val producerScope: ProducerScope<ObjectBaseResponseMeta<CricketPredictionPopupModel>>
) : (Throwable) -> Unit {

    override fun invoke(e : Throwable) {
        producerScope.close()
    }
}
