/*
 * Flow collector for the ride-status unlock result: each emitted value is handled on the main
 * thread, sending POWER_ON over BLE when present, else reporting unlock failure.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.journeyModel.PreRideModel
import app.talvelor.bike.yuluSyncBle.commands.Command
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class PreRideAcceptFragmentRideStatusUnlockBLEClosure2(
    val fragment: PreRideAcceptFragment
) : FlowCollector<PreRideModel?> {
    override suspend fun emit(value: PreRideModel?) {
        withContext(Dispatchers.Main) {
            if (value != null) {
                // If yuluSyncBle is null, nothing is sent and no failure is reported.
                fragment.yuluSyncBle?.handleCommand(Command.POWER_ON)
            } else {
                fragment.onUnlockFailed()
            }
        }
    }
}
