/*
 * Fills a RequestWrapper for the live Wynn journey sync, binding both callbacks to the same view
 * model and producer channel.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.wynn.requests.WynnStartRideRequest
import app.talvelor.bike.models.wynn.responses.JourneyResponseData
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.ProducerScope

class WynnViewModelSyncLiveJourneyClosure1x1x1(
    private val wynnStartRideRequest: WynnStartRideRequest,
    private val model: WynnViewModel,
    private val scope: ProducerScope<JourneyResponseData?>
) : Function1<RequestWrapper<ObjectBaseResponseMeta<JourneyResponseData?>>, Unit> {

    /**
     * Success and failure each clear loadingLiveData and close the channel, so whichever one fires
     * ends the flow; only a 200 success sends a value first.
     */
    override fun invoke(data: RequestWrapper<ObjectBaseResponseMeta<JourneyResponseData?>>) {
        data.single = RestClient.getInstance().api.syncLiveWynnJourney(wynnStartRideRequest)
        data.onSuccess = SyncLiveJourneySuccessCallback(model, scope)
        data.onFail = SyncLiveJourneyErrorCallback(model, scope)
    }
}
