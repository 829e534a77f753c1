/*
 * Handles a failed bike-state request by sending whether the shared lock reference holds anything
 * other than true, then closing the producer so the flow ends.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.channels.ProducerScope

internal class CheckVehicleStateErrorCallback(
    private val scope: ProducerScope<Boolean>,
    private val isLocked: AtomicReference<Boolean?>,
) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // The reference is not updated on failure, so with the closure's starting value of true
        // this sends false.
        scope.trySend(isLocked.get() != true)
        scope.close()
    }
}
