/*
 * Fills in a request wrapper for the pre-ride check of a bike described by the given payload. On
 * success it clears the loading flag and posts the whole PreRideCheckNewModel response for
 * observers to act on. A failure is only passed to postError.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.models.journeyModel.PreRideCheckNewModel
import app.talvelor.bike.models.requestObjects.BikePayLoadRequest
import app.talvelor.bike.retrofit.RestClient

class JourneyWithDestinationSearchViewModelCheckPreRideClosure(
    private val viewModel: JourneyWithDestinationSearchViewModel,
    private val bikePayLoadRequest: BikePayLoadRequest
) : (RequestWrapper<PreRideCheckNewModel>) -> Unit {
    override fun invoke(requestWrapper: RequestWrapper<PreRideCheckNewModel>) {
        with(requestWrapper) {
            single = RestClient.api.checkPreRideNew(bikePayLoadRequest)
            onSuccess = { response ->
                viewModel.loadingLiveData.postValue(false)
                viewModel.preRideCheckPacketLiveData.postValue(response)
            }
            onFail = {
                viewModel.postError(it)
            }
        }
    }
}
