/*
 * Turns one network call into a callback flow producer. It builds the request from the sale order
 * id, starts the call on the IO dispatcher in the view model's scope, and then suspends in
 * awaitClose until a callback closes the channel. A success sends the response and closes the
 * channel. A failure closes it with nothing sent, so the collector completes empty. Both paths
 * clear the loading flag.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.wynnDeliveryModel.WynnOrderDeliveryModel
import app.talvelor.bike.models.wynn_payments.WynnPaymentMethodRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class WynnViewModelGetWynnOrderDeliveryDetailsClosure2(
    private val saleOrderId: Int,
    private val wynnViewModel: WynnViewModel
) : suspend (ProducerScope<ObjectBaseResponseMeta<WynnOrderDeliveryModel>>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<ObjectBaseResponseMeta<WynnOrderDeliveryModel>>) {

        val request = WynnPaymentMethodRequest(saleOrderId)

        wynnViewModel.viewModelScope.launch(Dispatchers.IO) {
            executeRequest<ObjectBaseResponseMeta<WynnOrderDeliveryModel>> {
                RestClient.getInstance()
                single = RestClient.api.orderDeliveryDetails(request)
                onSuccess = {
                    wynnViewModel.loadingLiveData.postValue(false)
                    scope.trySend(it)
                    scope.close()
                }
                onFail = {
                    wynnViewModel.loadingLiveData.postValue(false)
                    scope.close()
                }
            }
        }

        // Keeps the flow open until one of the callbacks closes it
        scope.awaitClose { }
    }
}
