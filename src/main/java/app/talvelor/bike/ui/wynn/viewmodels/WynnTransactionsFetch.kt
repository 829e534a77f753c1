/*
 * Runs the transactions request for one page and wires its result into the given producer scope.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.requestObjects.PaginationRequest
import app.talvelor.bike.models.responseobjects.TransactionsResponseV2
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun requestWynnTransactions(
    paginationRequest: PaginationRequest,
    scope: ProducerScope<TransactionsResponseV2?>
) {
    // The handlers set on the wrapper, not this function, send into scope and close it.
    executeRequest(WynnTransactionsRequest(paginationRequest, scope))
}
