/*
 * Failure handler for the transactions call that sends null into the flow and then closes the
 * channel.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.models.responseobjects.TransactionsResponseV2
import kotlinx.coroutines.channels.ProducerScope

internal class WynnTransactionsFailure(
    private val scope: ProducerScope<TransactionsResponseV2?>
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        scope.trySend(null)
        // Closing lets the producer's awaitClose return, which completes the flow.
        scope.close()
    }
}
