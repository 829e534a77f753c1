/*
 * Configures a request wrapper for the pause-journey call. It assigns the pause endpoint, with the
 * given request, as the wrapper's source. Responses go to PauseJourneyResponseHandler and errors
 * to PauseJourneyErrorHandler, both bound to the same view model. Both handlers report back only
 * through that view model's live data and error path.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.UserPauseData
import app.talvelor.bike.models.requestObjects.PauseJourneyRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils

internal class JourneyWithDestinationSearchViewModelProcessPauseRideSharedWithLibraryClosure1x1x5(
    private val model: JourneyWithDestinationSearchViewModel,
    private val pauseJourneyRequest: PauseJourneyRequest,
) : (RequestWrapper<ObjectBaseResponseMeta<UserPauseData>>) -> Unit {
    override fun invoke(m: RequestWrapper<ObjectBaseResponseMeta<UserPauseData>>) {
        val journeyRepo = model.journeyRepo
        val request = pauseJourneyRequest
        SharedUtils.touchRepoAndClient(journeyRepo)
        m.single = RestClient.api.pauseJourneyNew(request)
        m.onSuccess = PauseJourneyResponseHandler(
            model = model,
        )
        m.onFail = PauseJourneyErrorHandler(
            model,
        )
    }
}
