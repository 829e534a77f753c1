/*
 * Ends an active token lookup after a failed request by sending null into the producer channel and
 * then closing it.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.wynn.responses.ActiveTokenDetailsResponse

import kotlin.Throwable
import kotlin.Unit

import kotlinx.coroutines.channels.ProducerScope

internal class ActiveTokenFailureHandler(
    private val scope: ProducerScope<ActiveTokenDetailsResponse?>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // trySend does not suspend; if the channel is already closed or full, the null is dropped
        // and close still runs.
        scope.trySend(null)
        scope.close()
    }
}
