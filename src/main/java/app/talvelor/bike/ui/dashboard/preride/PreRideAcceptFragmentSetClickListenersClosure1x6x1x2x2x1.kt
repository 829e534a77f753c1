/*
 * Suspend block holding a PreRideModel captured at construction; a non-null model passes
 * Command.POWER_ON to yuluSyncBle, and null shows the no-ride error.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.journeyModel.PreRideModel
import app.talvelor.bike.yuluSyncBle.commands.Command

import kotlinx.coroutines.CoroutineScope

class PreRideAcceptFragmentSetClickListenersClosure1x6x1x2x2x1(
    private val model: PreRideModel?,
    private val fragment: PreRideAcceptFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * No dispatcher switch happens here, so these calls run on whatever dispatcher the launching
     * coroutine uses.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (model != null) {
            fragment.yuluSyncBle?.handleCommand(Command.POWER_ON)
        } else {
            fragment.showNoRideError()
        }
    }
}
