/*
 * Fills in the RequestWrapper for the V2 zones-and-bikes lookup, making the request built from
 * bikePayLoadRequest the wrapper's single. A response goes to ZoneBikeV2SuccessCallback, which
 * receives checkForVehicleType, and a failure goes to ZoneBikeV2ErrorCallback. Both handlers set
 * the view model's zoneBikeDetailsJob back to null, so it is cleared after either outcome.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.requestObjects.BikePayLoadRequest
import app.talvelor.bike.models.zonesAndBikesResponse.ZonesAndBikesResponseV2
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils

class ZoneBikeV2RequestCallback(
    private val viewModel: JourneyWithDestinationSearchViewModel,
    private val bikePayLoadRequest: BikePayLoadRequest,
    private val checkForVehicleType: Boolean
) : (RequestWrapper<ObjectBaseResponseMeta<ZonesAndBikesResponseV2>>) -> Unit {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<ZonesAndBikesResponseV2>>) =
        with(requestWrapper) {
            val repo = viewModel.journeyRepo
            // Runs before RestClient.api is read on the next line.
            SharedUtils.touchRepoAndClient(repo)
            single = RestClient.api.getZonesAndBikesForLocationV2(bikePayLoadRequest)
            onSuccess = ZoneBikeV2SuccessCallback(viewModel, checkForVehicleType)
            onFail = ZoneBikeV2ErrorCallback(viewModel)
        }
}
