/*
 * Coroutine block that runs callApi with a ZoneBikeV2RequestCallback. That callback builds the V2
 * zones-and-bikes request from the payload and carries checkForVehicleType through to the success
 * handler, which writes it onto the response.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.requestObjects.BikePayLoadRequest
import kotlinx.coroutines.CoroutineScope

class JourneyWithDestinationSearchViewModelGetZoneAndBikeDetailsForLocationV2Closure(
    private val viewModel: JourneyWithDestinationSearchViewModel,
    private val bikePayLoadRequest: BikePayLoadRequest,
    private val checkForVehicleType: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callApi(ZoneBikeV2RequestCallback(viewModel, bikePayLoadRequest, checkForVehicleType))
    }
}
