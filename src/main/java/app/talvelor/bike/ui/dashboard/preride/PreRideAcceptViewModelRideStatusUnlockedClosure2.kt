/*
 * Sends a ride-status update for the unlock step and keeps the producer open for its reply. The
 * request carries status 1, the journey id, lastSyncTime as destination_id and an unlock flag.
 * apiRequest receives the request together with the scope and view model, which supply the logic
 * that emits and closes.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.models.journeyModel.PreRideModel
import app.talvelor.bike.models.requestObjects.RideStatusConnectingRequest
import java.util.Date
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class PreRideAcceptViewModelRideStatusUnlockedClosure2(
    private val unlockFromServer: Int,
    private val preRideAcceptViewModel: PreRideAcceptViewModel
) : suspend (ProducerScope<PreRideModel?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<PreRideModel?>) {
        // Epoch milliseconds divided by 1000 with integer truncation, so 12345 ms gives 12
        // seconds.
        val time = Date().time / 1000
        val journeyId = YuluConsumerApplication.getInstance().journeyId
        val destination_id = YuluConsumerApplication.getInstance().lastSyncTime
        // Remote config can force the unlock to go through the server
        val unlock_From_Server = if (YuluConsumerApplication.getInstance().remoteConfig.getBoolean("ENABLE_SERVER_COMMAND_START_RIDE")) {
            1
        } else {
            unlockFromServer
        }
        val rideStatusRequest = RideStatusConnectingRequest().apply {
            this.time = time
            this.journeyId = journeyId
            status = 1
            this.destination_id = destination_id
            this.unlock_from_server = unlock_From_Server
        }
        apiRequest(PreRideAcceptViewModelRideStatusUnlockedClosure2x1(rideStatusRequest, scope, preRideAcceptViewModel))
        // Suspends until the channel closes or the collector cancels, then runs the Closure2x2
        // handler.
        scope.awaitClose(PreRideAcceptViewModelRideStatusUnlockedClosure2x2)
    }
}
