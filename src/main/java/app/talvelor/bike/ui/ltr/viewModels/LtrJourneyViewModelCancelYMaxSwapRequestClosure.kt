/*
 * Sends a yMax battery swap cancel request with the given map as body. No callback is taken and no
 * view-model state is touched, so callers learn nothing of the result.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.retrofit.RestClient

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyViewModelCancelYMaxSwapRequestClosure(
    private val yMaxBatterySwapCancelRequest: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Fire-and-forget: the outcome of the cancel request is ignored
        apiCall<ObjectBaseResponseMeta<BaseResponse>> {
            // Sending this request is the only effect of invoke.
            single = RestClient.getInstance().api.yMaxBatterSwapCancelRequest(yMaxBatterySwapCancelRequest)
            onSuccess = { }
            onFail = { }
        }
    }
}
