/*
 * Coroutine block for the pause-ride flow. It sends the bike's lock command and returns the
 * resulting BLE action response. Before that, it posts the lock-command-sent event code to the
 * view model's detail live data, so observers see the event even if the command later fails.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import app.talvelor.bike.yuluSyncBle.YuluSyncAsync
import app.talvelor.bike.yuluSyncBle.commands.Command
import kotlinx.coroutines.CoroutineScope

internal class JourneyWithDestinationSearchViewModelProcessPauseRideSharedWithLibraryClosure1x1x3(
    private val model: JourneyWithDestinationSearchViewModel,
    private val yuluSyncAsync: YuluSyncAsync,
) : suspend (CoroutineScope) -> BLEActionResponse {

    override suspend fun invoke(scope: CoroutineScope): BLEActionResponse {
        SharedUtils.postPairToLiveData("PAUSE-R_BLE-LOCK-CMD-SENT", null, model.sdDetailsLiveData)
        return yuluSyncAsync.sendCommand(Command.LOCK)
    }

}
