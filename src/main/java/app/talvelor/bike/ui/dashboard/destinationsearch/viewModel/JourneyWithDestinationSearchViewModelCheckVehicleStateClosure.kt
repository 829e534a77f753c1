/*
 * Body of a channel-producing flow that reports whether the bike is unlocked for the current
 * journey. It creates a lock reference that starts at true. It then either passes that reference
 * to the request builder, whose callbacks send a value and close the scope, or sends a value and
 * closes right away.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.baseFactory.executeRequest

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.channels.ProducerScope

internal class JourneyWithDestinationSearchViewModelCheckVehicleStateClosure :
    suspend (ProducerScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Boolean>) {
        // Starting at true means any path that never stores a parsed value sends false.
        val isLocked = AtomicReference<Boolean?>(true)
        val jId = YuluConsumerApplication.getInstance().journeyId
        // A null journey id or the string "0" skips the network call.
        if (jId != null && jId != "0") {
            executeRequest(CheckVehicleStateRequestBuilder(jId, isLocked, scope))
        } else {
            // No active journey: report the vehicle as locked and finish the flow.
            scope.trySend(isLocked.get() != true)
            scope.close()
        }
    }
}
