/*
 * Sets up a wrapper that sends a server command and reduces the outcome to a Boolean for the
 * caller. The success handler reports true only for status 200, and the error handler reports
 * false rather than a failure.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ServerCommandRequest
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.JsonObject

internal class LtrJourneyViewModelSendCommandToServerClosure1x1(
    private val serverCommandRequest: ServerCommandRequest,
    private val onResult: (Result<Boolean>) -> Unit
) : (RequestWrapper<ObjectBaseResponseMeta<JsonObject>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<JsonObject>>) {
        wrapper.single = RestClient.getInstance().api.sendCommand(
            serverCommandRequest
        )
        wrapper.onSuccess = SendCommandSuccessHandler(onResult)
        // Both handlers wrap their value in Result.success, so onResult never receives a failure
        // from this path.
        wrapper.onFail = SendCommandErrorHandler(onResult)
    }
}
