/*
 * Coroutine block used when pausing a ride. It first posts the lock-command-sent event code to the
 * view model's detail live data, then sends the LOCK command through the sync client. It returns
 * whatever BLE action response sendCommand produces, so the event is posted before the command's
 * outcome is known.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.YuluSyncAsync
import app.talvelor.bike.yuluSyncBle.commands.Command
import kotlinx.coroutines.CoroutineScope

internal class JourneyWithDestinationSearchViewModelProcessPauseRideSharedWithLibraryClosure1x1x1(
    private val model: JourneyWithDestinationSearchViewModel,
    private val yuluSyncAsync: YuluSyncAsync,
) : suspend (CoroutineScope) -> BLEActionResponse {
    override suspend fun invoke(scope: CoroutineScope): BLEActionResponse {
        SharedUtils.postPairToLiveData("PAUSE-R_BLE-LOCK-CMD-SENT", null, model.sdDetailsLiveData)
        return yuluSyncAsync.sendCommand(Command.LOCK)
    }
}
