/*
 * Runs as a suspend block that starts the pre-ride health check. It reads the bike number and raw
 * status data from the view model, requests the status and fault flow, and feeds every emission to
 * BikeHealthCollector.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.models.BikeHealthResponse
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PreRideAcceptFragmentSetClickListenersClosure1x6(private val fragment: PreRideAcceptFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel as PreRideAcceptViewModel
        // A missing bike number or missing raw status data is sent as an empty string and does not
        // stop the check.
        val bikeNumber = viewModel.bikeNumber ?: ""
        val statusRawData = viewModel.vehicleInfoResponse?.statusRawData ?: ""
        val bikeHealthFlow: Flow<Pair<BikeHealthResponse?, VehicleInfoCommandResponse?>> = viewModel.sendGetStatusPacketAndCheckBikeFault2(bikeNumber, statusRawData)
        // The collect call suspends this block until the flow completes.
        bikeHealthFlow.collect(
            BikeHealthCollector(
                fragment
            )
        )
    }
}
