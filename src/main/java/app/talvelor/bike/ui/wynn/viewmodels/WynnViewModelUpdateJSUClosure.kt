/*
 * Turns a journey-status update into a flow with one value. invoke launches the wynnJSU call in
 * the view model's scope on the IO dispatcher, then suspends in awaitClose. Each callback sends a
 * value and then closes the channel.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.execute
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.wynn.journey_status_update.WynnJourneyStatusUpdate
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class WynnViewModelUpdateJSUClosure(
    private val viewModel: WynnViewModel,
    private val wynnJourneyStatusUpdate: WynnJourneyStatusUpdate
) : suspend (ProducerScope<BaseResponse?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<BaseResponse?>) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            execute {
                single = RestClient.getInstance().api.wynnJSU(wynnJourneyStatusUpdate)
                onSuccess = { meta ->
                    meta.data?.let { data -> scope.trySend(data) } ?: scope.trySend(null)
                    scope.close()
                }
                onFail = {
                    scope.trySend(null)
                    scope.close()
                }
            }
        }
        // Keeps the flow open until the request callback closes the channel.
        scope.awaitClose { }
    }
}
