/*
 * Suspend entry point for the bike status-and-fault check: it passes a
 * SendStatusCheckWrapperAction to callApi, and the results land in the view model's
 * wynnStatusLiveData.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.GetStatusPacketRequest
import kotlinx.coroutines.CoroutineScope

class WynnViewModelSendGetStatusPacketAndCheckBikeFaultClosure(
    private val getStatusPacketRequest: GetStatusPacketRequest,
    private val model: WynnViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callApi(
            //data wrapper
            SendStatusCheckWrapperAction(getStatusPacketRequest, model)
        )
    }
}
