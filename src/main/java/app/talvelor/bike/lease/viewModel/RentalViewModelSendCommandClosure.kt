/*
 * Sets up a RequestWrapper to send a server command. It sets the request's single to the
 * sendCommand API call, attaches a success handler that ignores the response, and attaches a
 * failure handler that posts to the view model's errorLiveData.
 */
package app.talvelor.bike.lease.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ServerCommandRequest
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.JsonObject

internal class RentalViewModelSendCommandClosure(private val serverCommandRequest: ServerCommandRequest,private val viewModel: RentalViewModel):(RequestWrapper<ObjectBaseResponseMeta<JsonObject>>)->Unit {
    override fun invoke(request: RequestWrapper<ObjectBaseResponseMeta<JsonObject>>) {
        request.single =  RestClient.getInstance().api.sendCommand(serverCommandRequest)
        request.onSuccess  = SendCommandSuccess
        request.onFail = SendCommandFailure(viewModel)
    }
}
