/*
 * Handles a live-journey sync response for a channel-backed flow by clearing the loading flag and
 * then deciding what to send.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.wynn.responses.JourneyResponseData
import kotlinx.coroutines.channels.ProducerScope

class SyncLiveJourneySuccessCallback(
    private val model: WynnViewModel,
    private val scope: ProducerScope<JourneyResponseData?>
) : (ObjectBaseResponseMeta<JourneyResponseData?>) -> Unit {

    override fun invoke(data: ObjectBaseResponseMeta<JourneyResponseData?>) {
        model.loadingLiveData.postValue(false)
        // Only a 200 status sends the journey data; in either case the channel is closed
        // afterwards, so the collector gets at most one value.
        if (data.status == 200)
            scope.trySend(data.data)
        scope.close()
    }
}
