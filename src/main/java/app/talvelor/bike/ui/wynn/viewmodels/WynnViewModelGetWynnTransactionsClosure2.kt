/*
 * Producer body for the transactions flow that launches the paged request on the IO dispatcher and
 * suspends until the channel closes.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.models.requestObjects.PaginationRequest
import app.talvelor.bike.models.responseobjects.TransactionsResponseV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class WynnViewModelGetWynnTransactionsClosure2(
    private val viewModel: WynnViewModel,
    private val paginationRequest: PaginationRequest
) : suspend (ProducerScope<TransactionsResponseV2?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<TransactionsResponseV2?>) {
        // The job belongs to viewModelScope, not to the producer, so cancelling the flow does not
        // cancel it. It lives as long as the view model does.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            requestWynnTransactions(paginationRequest, scope)
        }
        // Without this wait the producer would return before the handlers send their value.
        scope.awaitClose(WynnTransactionsCloseAction)
    }
}
