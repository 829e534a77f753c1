/*
 * Flow collector that, for each emitted PreRideModel, switches to the main dispatcher and runs
 * PreRideModelBranchHandler with that value and the fragment.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.journeyModel.PreRideModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class PreRideAcceptFragmentInitViewsClosure1x1x8x1x3(
    private val fragment: PreRideAcceptFragment,
) : FlowCollector<PreRideModel?> {

    override suspend fun emit(value: PreRideModel?) {
        // withContext keeps emit suspended until the handler returns, so the upstream flow cannot
        // deliver its next value before this one is handled.
        withContext(Dispatchers.Main, PreRideModelBranchHandler(value, fragment))
    }
}
