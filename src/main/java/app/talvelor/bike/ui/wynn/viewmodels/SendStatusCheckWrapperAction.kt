/*
 * Fills a RequestWrapper for the bike status-and-fault check: the request Single plus success and
 * failure callbacks that both write to the same view model's wynnStatusLiveData.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BikeHealthResponse
import app.talvelor.bike.models.GetStatusPacketRequest
import app.talvelor.bike.retrofit.RestClient

class SendStatusCheckWrapperAction(
    private val getStatusPacketRequest: GetStatusPacketRequest,
    private val model: WynnViewModel
) : Function1<RequestWrapper<ObjectBaseResponseMeta<BikeHealthResponse?>>, Unit> {

    override fun invoke(data: RequestWrapper<ObjectBaseResponseMeta<BikeHealthResponse?>>) {
        // The request is built from the shared RestClient instance, and all three wrapper fields
        // are set before the action returns.
        data.single = RestClient.getInstance().api.sendGetStatusPacketAndCheckBikeFaults(
            getStatusPacketRequest
        )
        data.onSuccess = SendStatusCheckSuccessCallback(model)
        data.onFail = SendStatusCheckErrorCallback(model)
    }
}
