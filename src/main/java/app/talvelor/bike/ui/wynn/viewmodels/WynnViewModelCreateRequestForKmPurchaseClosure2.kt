/*
 * Sends a request to create an extra-kilometre add-on and delivers one result through the
 * producer. That result is the response data on success or null on failure, and the producer is
 * closed after it. The call runs on Dispatchers.IO in the view model's scope.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloBillingRequest
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloBillingResponse
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class WynnViewModelCreateRequestForKmPurchaseClosure2(
    private val viewModel: WynnViewModel,
    private val buyExtraKiloBillingRequest: BuyExtraKiloBillingRequest
) : suspend (ProducerScope<BuyExtraKiloBillingResponse?>) -> Unit {
    override suspend fun invoke(extraKmPurchaseProducer: ProducerScope<BuyExtraKiloBillingResponse?>) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            executeRequest<ObjectBaseResponseMeta<BuyExtraKiloBillingResponse>> {
                single = RestClient.getInstance().api.createBaasAddOnRequest(buyExtraKiloBillingRequest)
                // trySend does not suspend and its result is ignored. Closing right after the send
                // ends the stream, so collectors receive at most this one value.
                onSuccess = {
                    extraKmPurchaseProducer.trySend(it.data)
                    extraKmPurchaseProducer.close()
                }

                // A failed request emits null before closing
                onFail = {
                    extraKmPurchaseProducer.trySend(null)
                    extraKmPurchaseProducer.close()
                }
            }
        }
        // Keeps invoke suspended until one of the handlers above closes the producer.
        extraKmPurchaseProducer.awaitClose {
        }
    }
}
