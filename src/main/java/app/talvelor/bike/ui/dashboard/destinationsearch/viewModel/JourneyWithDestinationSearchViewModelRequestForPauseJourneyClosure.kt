/*
 * Fills a RequestWrapper for the pause-journey call. It sets the single to pauseJourneyNew for the
 * stored request, then wires RequestForPauseJourneySuccess and RequestForPauseJourneyError, and
 * both post to the shared view model.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.UserPauseData
import app.talvelor.bike.models.requestObjects.PauseJourneyRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils

internal class JourneyWithDestinationSearchViewModelRequestForPauseJourneyClosure(
    private val viewModel: JourneyWithDestinationSearchViewModel,
    private val pauseJourneyRequest: PauseJourneyRequest
) : (RequestWrapper<ObjectBaseResponseMeta<UserPauseData>>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<UserPauseData>>) {
        // This runs before RestClient.api is read on the next line, keeping that order for the
        // call.
        SharedUtils.touchRepoAndClient(viewModel.journeyRepo)
        wrapper.single = RestClient.api.pauseJourneyNew(pauseJourneyRequest)
        // On success, a status of 200 posts the pause data to nudgesLiveData. Any other status
        // posts a generic message to resultLiveData.
        wrapper.onSuccess = RequestForPauseJourneySuccess(viewModel)
        wrapper.onFail = RequestForPauseJourneyError(viewModel)
    }
}
