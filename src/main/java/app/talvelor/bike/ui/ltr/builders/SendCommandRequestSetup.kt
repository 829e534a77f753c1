/*
 * Fills a RequestWrapper for sending a ServerCommandRequest: it sets the call from the RestClient
 * API's sendCommand with the given request and attaches success and failure handlers that both
 * discard their input. It only assigns these; it does not run the call.
 */
package app.talvelor.bike.ui.ltr.builders

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ServerCommandRequest
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.JsonObject

private class SendCommandRequestSetup(private val serverCommandRequest: ServerCommandRequest
) : (RequestWrapper<ObjectBaseResponseMeta<JsonObject?>>) -> Unit {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<JsonObject?>>) {
        requestWrapper.call = RestClient.getInstance().api.sendCommand(serverCommandRequest)
        requestWrapper.onSuccess = SendCommandSuccessCallback()
        requestWrapper.onFail = SendCommandErrorCallback()
    }
}
