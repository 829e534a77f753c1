/*
 * Variant of the status-and-fault check whose outcome goes to onResult rather than to LiveData, by
 * passing a SendStatusResultWrapperAction to callApi; errors arrive as a successful null Result.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.BikeHealthResponse
import app.talvelor.bike.models.GetStatusPacketRequest
import kotlin.Result
import kotlinx.coroutines.CoroutineScope

class WynnViewModelSendGetStatusPacketAndCheckBikeFaultClosure2(
    private val getStatusPacketRequest: GetStatusPacketRequest,
    private val onResult: (Result<BikeHealthResponse?>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callApi(
            //data wrapper
            SendStatusResultWrapperAction(getStatusPacketRequest, onResult)
        )
    }
}
