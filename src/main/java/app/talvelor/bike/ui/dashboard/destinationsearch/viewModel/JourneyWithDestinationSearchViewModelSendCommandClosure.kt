/*
 * Fills a RequestWrapper that sends a server command. The call is built from the command request
 * passed in at construction.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ServerCommandRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import com.google.gson.JsonObject

internal class JourneyWithDestinationSearchViewModelSendCommandClosure(
    private val model: JourneyWithDestinationSearchViewModel,
    private val serverCommandRequest: ServerCommandRequest,
) : (RequestWrapper<ObjectBaseResponseMeta<JsonObject>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<JsonObject>>) {
        SharedUtils.touchRepoAndClient(model.journeyRepo)
        wrapper.single = RestClient.api.sendCommand(serverCommandRequest)
        // Both handlers are shared singletons with empty bodies, so the response and any error are
        // ignored. Unlike the resume closure, these handlers get no view model.
        wrapper.onSuccess = SendCommandSuccess
        wrapper.onFail = SendCommandFailure
    }
}
