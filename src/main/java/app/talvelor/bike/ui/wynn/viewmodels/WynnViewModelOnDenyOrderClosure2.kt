/*
 * Sends a deny request for one sale order and exposes the outcome as a single-shot callback flow.
 * The request is launched in the view model's scope on IO. Both outcomes post false to the model's
 * loading LiveData and then close the channel. Only success emits the response, so on failure a
 * collector sees the flow complete with no value.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.wynn_payments.WynnPaymentMethodRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

/**
 * Callback-flow body that denies the given sale order and emits the server response.
 */
internal class WynnViewModelOnDenyOrderClosure2(
    private val saleOrderId: Int,
    private val model: WynnViewModel
) : suspend (ProducerScope<ObjectBaseResponseMeta<BaseResponse>>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<ObjectBaseResponseMeta<BaseResponse>>) {
        val request = WynnPaymentMethodRequest(saleOrderId)
        model.viewModelScope.launch(Dispatchers.IO) {
            callApi<ObjectBaseResponseMeta<BaseResponse>> {
                single = RestClient.getInstance().api.denyOrder(request)
                // postValue is used because it can be called from any thread. The value is sent
                // before close so it is already queued when the channel shuts.
                onSuccess = {
                    model.loadingLiveData.postValue(false)
                    scope.trySend(it)
                    scope.close()
                }
                // No value is sent here, so a collector waiting for a response just receives
                // completion.
                onFail = {
                    model.loadingLiveData.postValue(false)
                    scope.close()
                }
            }
        }
        // This keeps the producer alive until one of the callbacks above closes the channel.
        scope.awaitClose { }
    }
}
