/*
 * Sends the same status-check request as SendStatusCheckWrapperAction, but results go to a
 * caller-supplied onResult function instead of the view model's LiveData.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BikeHealthResponse
import app.talvelor.bike.models.GetStatusPacketRequest
import app.talvelor.bike.retrofit.RestClient
import kotlin.Result

class SendStatusResultWrapperAction(
    private val getStatusPacketRequest: GetStatusPacketRequest,
    private val onResult: (Result<BikeHealthResponse?>) -> Unit
) : Function1<RequestWrapper<ObjectBaseResponseMeta<BikeHealthResponse?>>, Unit> {

    override fun invoke(data: RequestWrapper<ObjectBaseResponseMeta<BikeHealthResponse?>>) {
        data.single = RestClient.getInstance().api.sendGetStatusPacketAndCheckBikeFaults(
            getStatusPacketRequest
        )
        // Both callbacks share the same onResult, and neither produces Result.failure, because
        // errors arrive as success(null).
        data.onSuccess = SendStatusResultSuccessCallback(onResult)
        data.onFail = SendStatusResultErrorCallback(onResult)
    }
}
