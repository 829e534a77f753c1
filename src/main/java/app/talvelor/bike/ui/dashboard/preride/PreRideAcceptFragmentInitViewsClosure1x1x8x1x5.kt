package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.journeyModel.PreRideModel
import app.talvelor.bike.yuluSyncBle.commands.Command
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the pre-ride state and, on the main thread, powers the bike on
 * or shows the pre-ride error when no model was emitted.
 */
@Suppress("ClassNaming")
internal class PreRideAcceptFragmentInitViewsClosure1x1x8x1x5(
    val fragment: PreRideAcceptFragment
) : FlowCollector<PreRideModel?> {

    /**
     * Runs on the main dispatcher so the fragment calls happen on the UI thread, whichever
     * dispatcher the upstream flow uses.
     */
    override suspend fun emit(value: PreRideModel?) {
        withContext(Dispatchers.Main) {
            when (value) {
                // Any non-null model powers on; if yuluSyncBle is null the safe call makes the
                // else branch do nothing.
                null -> fragment.showPreRideError()
                else -> fragment.yuluSyncBle?.handleCommand(Command.POWER_ON)
            }
        }
    }
}
