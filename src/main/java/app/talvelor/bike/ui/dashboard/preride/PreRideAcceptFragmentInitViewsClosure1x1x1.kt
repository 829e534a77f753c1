/*
 * Receives each emitted pre-ride model on the main thread. A non-null model sends a power-on
 * command to the fragment's BLE handler, and null goes to the missing-status handler.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.journeyModel.PreRideModel
import app.talvelor.bike.yuluSyncBle.commands.Command

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class PreRideAcceptFragmentInitViewsClosure1x1x1(private val fragment: PreRideAcceptFragment) :
		FlowCollector<PreRideModel?> {
	override suspend fun emit(value: PreRideModel?) {
		withContext(Dispatchers.Main) {
			// The safe call skips the command when yuluSyncBle is null.
			if (value != null) fragment.yuluSyncBle?.handleCommand(Command.POWER_ON)
			else PreRideAcceptFragment.handleMissingRideStatus(fragment)
		}
	}
}
