/*
 * Sends the service access request on the IO dispatcher and hands the outcome to a producer scope.
 * The scope stays suspended until it is closed, and the failure path closes it without sending a
 * value.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.wynn.share_service_access.ShareServiceAccessRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Producer block of the service access callback flow: runs the API call and keeps the flow open until closed.
internal class WynnViewModelWynnServiceAccessClosure(
    private val viewModel: WynnViewModel,
    private val request: ShareServiceAccessRequest
) : suspend (ProducerScope<ObjectBaseResponseMeta<BaseResponse>>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<ObjectBaseResponseMeta<BaseResponse>>) {
        // Launched in the view model's scope, not the producer scope, so the request's lifetime
        // follows the view model.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            callApi<ObjectBaseResponseMeta<BaseResponse>> {
                single = RestClient.getInstance().api.wynnServiceAccess(request)
                onSuccess = WynnViewModelWynnServiceAccessClosure1x1x1x1(scope)
                onFail = {scope.close()}
            }
        }
        // launch returns at once, so this keeps the producer suspended until close; the empty
        // block does no cleanup.
        scope.awaitClose {  }
    }
}
