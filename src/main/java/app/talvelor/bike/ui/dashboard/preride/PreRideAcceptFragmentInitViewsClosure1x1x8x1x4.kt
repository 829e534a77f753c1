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
internal class PreRideAcceptFragmentInitViewsClosure1x1x8x1x4(
    val fragment: PreRideAcceptFragment
) : FlowCollector<PreRideModel?> {

    /**
     * Switches to the main dispatcher before touching the fragment, because showing the error
     * belongs on the UI thread whatever dispatcher the flow emits on.
     */
    override suspend fun emit(value: PreRideModel?) {
        withContext(Dispatchers.Main) {
            when (value) {
                // A null emission means no model came back, so the user sees the error instead of
                // a power-on.
                null -> fragment.showPreRideError()
                else -> fragment.yuluSyncBle?.handleCommand(Command.POWER_ON)
            }
        }
    }
}
