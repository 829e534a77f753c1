/*
 * Serves as the producer block of the purchase-history callbackFlow. It starts the fetch on the
 * view model's scope with the IO dispatcher, then suspends until a fetch callback closes the
 * channel.
 */
package app.talvelor.bike.ui.ltrRecommendation

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.models.ltrHistoryModel.LtrHistoryModel
import app.talvelor.bike.models.requestObjects.PurchaseHistoryRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class LtrHistoryViewModelGetPurchaseHistoryClosure2(
    private val model: LtrHistoryViewModel,
    private val request: PurchaseHistoryRequest
) : suspend (ProducerScope<LtrHistoryModel?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<LtrHistoryModel?>) {
        // The launched job's parent is viewModelScope, not the flow's producer scope. Cancelling
        // the collector therefore does not cancel this job, but clearing the view model does.
        model.viewModelScope.launch(Dispatchers.IO) {
            PurchaseHistoryFetch(request, scope).run()
        }
        // Keeps the flow open until one of the request callbacks closes it
        scope.awaitClose(PurchaseHistoryNoOp)
    }
}
