/*
 * Builds a suspend producer block that fetches health card details for a reservation and passes
 * them to a channel flow. Invoking it packs the four identifiers into one request, starts the call
 * on the IO dispatcher, and hands the producer scope to the success and failure callbacks so that
 * either one can send a result and close the flow.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.wynn.health_status.HealthStatusRequest
import app.talvelor.bike.models.wynn.health_status.HealthStatusResponse
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class WynnViewModelGetHealthRequestClosure(
    private val bike_name: String,
    private val sale_order_id:String,
    private val user_id:String,
    private val reservation_id:String,
    private val viewModel: WynnViewModel
) : suspend (ProducerScope<HealthStatusResponse?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<HealthStatusResponse?>) {
    val healthStatusRequest=HealthStatusRequest(bike_name,sale_order_id,user_id,reservation_id)
   // The call is launched in viewModelScope, not in the producer scope, so it is tied to the view
   // model's lifetime and does not stop when the flow's collector stops.
   viewModel.viewModelScope.launch(Dispatchers.IO) {

       apiRx<ObjectBaseResponseMeta<HealthStatusResponse>> {
           single = RestClient.getInstance().api.getHealthCardDetails(healthStatusRequest)

           onSuccess = WynnViewModelGetHealthRequestClosure1x1x1x1(viewModel,scope)
           onFail =WynnViewModelGetHealthRequestClosure1x1x1x2(scope)
       }

   }
    // Keeps the flow open until one of the callbacks closes it.
    scope.awaitClose {

    }
    }
}
