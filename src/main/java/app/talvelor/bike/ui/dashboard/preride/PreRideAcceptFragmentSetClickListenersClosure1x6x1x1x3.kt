/*
 * Flow collector for an optional PreRideModel that, on the main dispatcher, passes
 * Command.POWER_ON to the fragment's yuluSyncBle for a model, or shows the no-ride error for null.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.journeyModel.PreRideModel
import app.talvelor.bike.yuluSyncBle.commands.Command

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class PreRideAcceptFragmentSetClickListenersClosure1x6x1x1x3(val fragment: PreRideAcceptFragment) : FlowCollector<PreRideModel?> {
    override suspend fun emit(value: PreRideModel?) {
        withContext(Dispatchers.Main) {
            if (value != null) {
                // When yuluSyncBle is null, the ?. call skips the command and no error is shown.
                fragment.yuluSyncBle?.handleCommand(Command.POWER_ON)
            } else {
                fragment.showNoRideError()
            }
        }
    }
}
