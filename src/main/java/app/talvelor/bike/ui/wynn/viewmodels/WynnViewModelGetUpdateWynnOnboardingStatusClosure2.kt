/*
 * Sends an onboarding status update for one reservation and passes the server's reply into a
 * channel flow's producer scope. invoke puts the reservation id into a payment method request,
 * starts the call on the IO dispatcher in the view model's scope, and then suspends until a
 * callback closes the scope.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.wynn_payments.WynnPaymentMethodRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class WynnViewModelGetUpdateWynnOnboardingStatusClosure2(
    private val reservationId: Int?,
    private val viewModel: WynnViewModel
) : suspend (ProducerScope<ObjectBaseResponseMeta<BaseResponse>>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<ObjectBaseResponseMeta<BaseResponse>>) {

    val wynnPaymentMethodRequest = WynnPaymentMethodRequest()
    // A null reservationId is assigned as it is, and the request is still sent.
    wynnPaymentMethodRequest.reservation_id = reservationId

    viewModel.viewModelScope.launch(Dispatchers.IO) {

        apiRx<ObjectBaseResponseMeta<BaseResponse>> {
            single =
                RestClient.getInstance().api.updateWynnOnboardingStatus(wynnPaymentMethodRequest)
            // Both callbacks clear the loading flag, but only this one emits a value.
            onSuccess = {
                viewModel.loadingLiveData.postValue(false)
                scope.trySend(it)
                scope.close()
            }

            // On failure the flow completes without emitting anything, and the error is not passed
            // on to the collector.
            onFail = {
                viewModel.loadingLiveData.postValue(false)
                scope.close()
            }

        }
    }
    // Keeps the flow open until one of the callbacks closes it.
    scope.awaitClose {
    }
    }
}
