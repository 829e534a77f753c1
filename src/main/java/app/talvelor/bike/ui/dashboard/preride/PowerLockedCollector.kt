/*
 * Handles the ride-status reply for a vehicle with ignition OFF and the wheel LOCKED. It runs a
 * closure on the main thread and hands it the reply, which may be null, and the fragment.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.journeyModel.PreRideModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PowerLockedCollector(private val fragment: PreRideAcceptFragment) :
    FlowCollector<PreRideModel?> {
    override suspend fun emit(value: PreRideModel?) {
        withContext(
            Dispatchers.Main,
            PreRideAcceptFragmentSetClickListenersClosure1x6x1x2x2x1(
                value,
                fragment
            )
        )
    }
}
