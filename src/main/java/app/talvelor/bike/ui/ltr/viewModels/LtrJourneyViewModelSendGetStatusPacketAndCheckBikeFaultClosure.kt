package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BikeHealthResponse
import app.talvelor.bike.models.GetStatusPacketRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the vehicle's status packet for the fault check; the caller gets the bike health answer,
 * or the failure, as a Result (sourceId and augmentedPress tell the caller which check it was).
 */
internal class LtrJourneyViewModelSendGetStatusPacketAndCheckBikeFaultClosure(
    private val requestModel: GetStatusPacketRequest,
    private val sourceId: Int,
    private val augmentedPress: Int,
    private val onResult: (Any?) -> Unit,
    private val model: LtrJourneyViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        apiCall<ObjectBaseResponseMeta<BikeHealthResponse>> {
            single = RestClient.getInstance().api.sendGetStatusPacketAndCheckBikeFaults(requestModel)
            onSuccess = { response -> onResult(Result.success(response.data)) }
            onFail = { error -> onResult(Result.failure<BikeHealthResponse?>(error)) }
        }
    }
}
