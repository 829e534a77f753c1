/*
 * Success handler for battery swap feedback. It ignores the response body and only ends polling,
 * clearing awaitingServerResponse and cancelling serverPoller so no further ticks or onFinish run.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.LtrFeedbackResponse

import timber.log.Timber

class LtrJourneyViewModelProvideBatterySwapFeedbackClosure1x1x1(private val model: LtrJourneyViewModel) :
    (ObjectBaseResponseMeta<LtrFeedbackResponse>) -> Unit {
    override fun invoke(batteryRequestCompletedLiveData: ObjectBaseResponseMeta<LtrFeedbackResponse>) {
        Timber.d("Polling stop 3")
        model.awaitingServerResponse = false
        model.serverPoller.cancel()
    }
}
