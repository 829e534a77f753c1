/*
 * Error callback for the health request that emits null and closes the channel, so the producer's
 * awaitClose returns.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.models.wynn.health_status.HealthStatusResponse

import kotlinx.coroutines.channels.ProducerScope

internal class WynnViewModelGetHealthRequestClosure1x1x1x2(private val scope: ProducerScope<HealthStatusResponse?>) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        scope.trySend(null)
        scope.close()
    }
}
