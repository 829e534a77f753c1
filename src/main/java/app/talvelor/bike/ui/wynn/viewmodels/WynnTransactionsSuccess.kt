/*
 * Success handler for the transactions call that sends the response data into the flow and then
 * closes the channel, so the producer's awaitClose returns.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.responseobjects.TransactionsResponseV2
import kotlinx.coroutines.channels.ProducerScope

internal class WynnTransactionsSuccess(
    private val scope: ProducerScope<TransactionsResponseV2?>
) : (ObjectBaseResponseMeta<TransactionsResponseV2>) -> Unit {

    override fun invoke(meta: ObjectBaseResponseMeta<TransactionsResponseV2>) {
        // trySend does not suspend, and meta.data goes into the nullable channel uncast.
        scope.trySend(meta.data)
        scope.close()
    }
}
