/*
 * Collector used by ObservePreRideModels that hands each emitted PreRideModel to
 * PreRideModelHandler on the main dispatcher.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.journeyModel.PreRideModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class PreRideModelCollector(
    private val fragment: PreRideAcceptFragment,
) : FlowCollector<PreRideModel?> {

    override suspend fun emit(value: PreRideModel?) {
        // Because withContext suspends until the handler returns, the next flow value waits until
        // the previous one has been handled.
        withContext(Dispatchers.Main, PreRideModelHandler(value, fragment))
    }
}
