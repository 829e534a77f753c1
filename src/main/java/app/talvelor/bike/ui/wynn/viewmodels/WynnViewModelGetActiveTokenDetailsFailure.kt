/*
 * Error callback for the active token request. It emits null so the collector gets a value, then
 * closes the channel, which releases the producer's awaitClose.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.models.wynn.responses.ActiveTokenDetailsResponse

import kotlinx.coroutines.channels.ProducerScope

internal class WynnViewModelGetActiveTokenDetailsFailure(private val scope: ProducerScope<ActiveTokenDetailsResponse?>): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        scope.trySend(null)
        scope.close()
    }
}
