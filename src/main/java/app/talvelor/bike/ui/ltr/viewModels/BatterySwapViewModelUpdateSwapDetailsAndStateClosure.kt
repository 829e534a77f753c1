/*
 * Sends the current swap step to the server. It builds an UpdateSwapRequest from the event data,
 * coordinates, request id and the id of the given process type, and sends it through the REST api.
 * A successful response is ignored, and a failure is passed to the view model's handleError.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.diyModels.EventData
import app.talvelor.bike.models.diyModels.UpdateSwapRequest
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

internal class BatterySwapViewModelUpdateSwapDetailsAndStateClosure(
    private val eventData: EventData,
    private val latitude: Double,
    private val longitude: Double,
    private val requestId: String,
    private val processType: AppConstants.SwapProcessType,
    private val viewModel: BatterySwapViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The stateId is taken from processType.id, so the process type alone decides which state
        // id is sent.
        val body = UpdateSwapRequest(
            eventData = eventData,
            latitude = latitude,
            longitude = longitude,
            requestId = requestId,
            stateId = processType.id
        )

        apiCall<ObjectBaseResponseMeta<JsonObject>> {
            single = RestClient.getInstance().api.updateSwapRequest(body)
            onSuccess = { }
            // The block returns nothing either way, so a caller learns of a failure only through
            // the view model's handleError.
            onFail = { viewModel.handleError(it) }
        }
    }
}
