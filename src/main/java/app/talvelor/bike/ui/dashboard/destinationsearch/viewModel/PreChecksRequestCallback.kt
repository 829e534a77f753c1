/*
 * Fills in a RequestWrapper for the bike pre-check by sending the status packet request through
 * RestClient.api. A response goes to PreChecksSuccessCallback and a failure to
 * PreChecksErrorCallback, and both report a (data, message) pair to the view model's
 * routeLiveData.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BikeHealthResponse
import app.talvelor.bike.models.GetStatusPacketRequest
import app.talvelor.bike.retrofit.RestClient

class PreChecksRequestCallback(
    private val getStatusPacketRequest: GetStatusPacketRequest,
    private val viewModel: JourneyWithDestinationSearchViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<BikeHealthResponse>>) -> Unit {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<BikeHealthResponse>>) = with(requestWrapper) {
        // Called for its effect before RestClient.api is read on the next line.
        RestClient.getInstance()
        single = RestClient.api.sendGetStatusPacketAndCheckBikeFaults(getStatusPacketRequest)
        onSuccess = PreChecksSuccessCallback(viewModel)
        onFail = PreChecksErrorCallback(viewModel)
    }
}
