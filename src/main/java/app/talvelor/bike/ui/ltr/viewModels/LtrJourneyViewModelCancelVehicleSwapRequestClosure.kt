/*
 * Sends a vehicle-swap cancel request through apiCall and turns the outcome into a Result for
 * onResult, so callers receive either the response data or a failure.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.retrofit.RestClient

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyViewModelCancelVehicleSwapRequestClosure(
    private val yMaxBatterySwapCancelRequest: HashMap<String, String>,
    private val onResult: (Result<BaseResponse?>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        apiCall<ObjectBaseResponseMeta<BaseResponse>> {
            single = RestClient.getInstance().api.cancelVehicleSwap(yMaxBatterySwapCancelRequest)

            // Succeeds only when the body status is 200; any other status, like onFail, yields the
            // same message, so callers cannot tell the two cases apart.
            onSuccess = {

                if (it.status==200){
                    onResult(Result.success(it.data))
                }else{
                    onResult(Result.failure(Exception("Something went wrong")))
                }
            }
            onFail = {
                onResult(Result.failure(Exception("Something went wrong")))
            }
        }
    }
}
