/*
 * Serves as the producer block of the usage-history callbackFlow. It launches the fetch for one
 * reservation on the view model's scope with the IO dispatcher, then suspends until a fetch
 * callback closes the channel.
 */
package app.talvelor.bike.ui.ltrRecommendation

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.models.ltrUsageModel.LtrUsageModel
import app.talvelor.bike.models.requestObjects.ReservationRequestId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class LtrHistoryViewModelGetUsageHistoryClosure2(
    private val model: LtrHistoryViewModel,
    private val reservationRequestId: ReservationRequestId
) : suspend (ProducerScope<LtrUsageModel?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<LtrUsageModel?>) {
        // This job's parent is viewModelScope, not the producer scope. A collector that stops
        // collecting does not cancel it, but clearing the view model does.
        model.viewModelScope.launch(Dispatchers.IO) {
            UsageHistoryFetch(reservationRequestId, scope).run()
        }
        // Keeps the flow open until one of the request callbacks closes it
        scope.awaitClose(UsageHistoryNoOp)
    }
}
