/*
 * Producer block for the active token details stream: it hands the token status request and the
 * producer scope to a job on the IO dispatcher, then suspends until the channel closes.
 */
package app.talvelor.bike.ui.ltr.viewModels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.models.wynn.responses.ActiveTokenDetailsResponse
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Producer block of LtrJourneyViewModel.getActiveTokenDetails: starts the request and keeps the channel open
internal class LtrJourneyViewModelGetActiveTokenDetailsClosure2(
    private val viewModel: LtrJourneyViewModel,
    private val latLngRequest: TokenStatusRequest
) : suspend (ProducerScope<ActiveTokenDetailsResponse?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<ActiveTokenDetailsResponse?>) {
        // The job lives in viewModelScope, not in the producer scope, so cancelling collection
        // does not cancel it.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = LtrJourneyViewModelGetActiveTokenDetailsClosure2x1(latLngRequest, scope)
        )
        // Closure2x2 runs once the channel closes.
        scope.awaitClose(LtrJourneyViewModelGetActiveTokenDetailsClosure2x2)
    }
}
