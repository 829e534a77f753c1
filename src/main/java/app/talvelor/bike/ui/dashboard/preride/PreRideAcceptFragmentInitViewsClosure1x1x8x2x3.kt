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
internal class PreRideAcceptFragmentInitViewsClosure1x1x8x2x3(
    val fragment: PreRideAcceptFragment
) : FlowCollector<PreRideModel?> {

    /**
     * Uses the main dispatcher so the error display and power-on request start from the UI thread.
     */
    override suspend fun emit(value: PreRideModel?) {
        withContext(Dispatchers.Main) {
            when (value) {
                // A missing model shows the error; with no yuluSyncBle the power-on command is
                // silently skipped.
                null -> fragment.showPreRideError()
                else -> fragment.yuluSyncBle?.handleCommand(Command.POWER_ON)
            }
        }
    }
}
