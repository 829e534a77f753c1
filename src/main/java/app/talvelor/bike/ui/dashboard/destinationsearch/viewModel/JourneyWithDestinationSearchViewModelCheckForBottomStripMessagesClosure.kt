/*
 * Fills in a request wrapper that asks the API for the bottom-strip app message at the given
 * location. The request itself is not run here. A success posts the response's data to the view
 * model's directionsLiveData, and a failure is routed to postError.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.responseobjects.AppMessage
import app.talvelor.bike.retrofit.RestClient

class JourneyWithDestinationSearchViewModelCheckForBottomStripMessagesClosure(
    private val viewModel: JourneyWithDestinationSearchViewModel,
    private val latLngRequest: LatLngRequest
) : (RequestWrapper<ObjectBaseResponseMeta<AppMessage>>) -> Unit {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<AppMessage>>) {
        with(requestWrapper) {
            single = RestClient.api.checkForBottomStripMessages(latLngRequest)
            // The AppMessage is posted to directionsLiveData, so observers of that LiveData are
            // the ones that receive the strip message.
            onSuccess = { response ->
                val appMessage = response.data
                viewModel.directionsLiveData.postValue(appMessage)
            }
            onFail = {
                viewModel.postError(it)
            }
        }
    }
}
