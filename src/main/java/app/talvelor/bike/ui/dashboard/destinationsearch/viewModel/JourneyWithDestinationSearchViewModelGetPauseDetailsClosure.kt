/*
 * Configures a request wrapper to ask the server for pause details built from the given payload.
 * On success it clears the loading flag and posts the response to the photos live data; on failure
 * it passes the error to the model.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.models.CanUserPauseResponse
import app.talvelor.bike.models.requestPayloadModel.PauseDetailsPayload
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils

internal class JourneyWithDestinationSearchViewModelGetPauseDetailsClosure(
    private val model: JourneyWithDestinationSearchViewModel,
    private val pauseDetailsPayload: PauseDetailsPayload
) : (RequestWrapper<CanUserPauseResponse>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<CanUserPauseResponse>) {
        SharedUtils.touchRepoAndClient(model.journeyRepo)
        wrapper.single = RestClient.api.getPauseRideDetails(pauseDetailsPayload)
        // Loading is set false before the response is posted.
        wrapper.onSuccess = {
            model.loadingLiveData.postValue(false)
            model.photosLiveData.postValue(it)
        }
        wrapper.onFail = {
            model.postError(it)
        }
    }
}
