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
internal class PreRideAcceptFragmentInitViewsClosure1x1x8x2x4(
    val fragment: PreRideAcceptFragment
) : FlowCollector<PreRideModel?> {

    /**
     * Hops to the main dispatcher because the fragment's error and power-on calls run on the UI
     * thread.
     */
    override suspend fun emit(value: PreRideModel?) {
        withContext(Dispatchers.Main) {
            when (value) {
                // Null emission shows the error; a non-null model sends POWER_ON only when
                // yuluSyncBle exists.
                null -> fragment.showPreRideError()
                else -> fragment.yuluSyncBle?.handleCommand(Command.POWER_ON)
            }
        }
    }
}
