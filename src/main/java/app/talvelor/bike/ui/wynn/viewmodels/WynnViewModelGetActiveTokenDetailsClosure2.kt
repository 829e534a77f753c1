/*
 * Producer block for a flow that yields a single nullable active token details value. It starts
 * the request on a separate coroutine, then suspends until the success or failure callback closes
 * the channel. Closing the channel ends the flow after that one emission.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.viewModelScope

import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.wynn.responses.ActiveTokenDetailsResponse
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class WynnViewModelGetActiveTokenDetailsClosure2(private val viewModel: WynnViewModel, private val request: TokenStatusRequest) : suspend (ProducerScope<ActiveTokenDetailsResponse?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<ActiveTokenDetailsResponse?>) {
        // This coroutine is a child of viewModelScope, not the producer scope. The request's
        // lifetime therefore follows the view model, not the flow collector.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            executeRequest(WynnViewModelGetActiveTokenDetailsRequest(request, scope))
        }
        // Keeps the flow open until a request callback closes the channel
        scope.awaitClose {  }
    }
}
