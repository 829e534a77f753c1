/*
 * Handles the ride-status reply when the stored vehicle state is mixed or unknown. On the main
 * thread, a reply sends POWER_ON and a null reply shows the power failure.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.journeyModel.PreRideModel
import app.talvelor.bike.yuluSyncBle.commands.Command
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PowerDefaultCollector(private val fragment: PreRideAcceptFragment) :
    FlowCollector<PreRideModel?> {

    override suspend fun emit(value: PreRideModel?) {
        withContext(Dispatchers.Main) {
            if (value != null) {
                // With no BLE handle the command is skipped and no failure is shown.
                fragment.yuluSyncBle?.handleCommand(Command.POWER_ON)
            } else {
                fragment.showPowerFailure()
            }
        }
    }
}
