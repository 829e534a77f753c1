/*
 * Fills a RequestWrapper for resuming a journey at the server. It sets the call to run and
 * attaches success and failure handlers, and both handlers are built around the same view model.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.models.ResumeJourneyResponse
import app.talvelor.bike.models.requestObjects.ResumeJourneyRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils

internal class JourneyWithDestinationSearchViewModelResumeRideAtServerClosure(
    private val model: JourneyWithDestinationSearchViewModel,
    private val resumeJourneyRequest: ResumeJourneyRequest,
) : (RequestWrapper<ResumeJourneyResponse>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ResumeJourneyResponse>) {
        SharedUtils.touchRepoAndClient(model.journeyRepo)
        // The request is captured at construction, so every invoke builds the call from that same
        // request object.
        wrapper.single = RestClient.api.resumeJourneyAtServer(resumeJourneyRequest)
        wrapper.onSuccess = JourneyWithDestinationSearchViewModelResumeRideAtServerClosure1x1(model)
        wrapper.onFail = JourneyWithDestinationSearchViewModelResumeRideAtServerClosure1x2(model)
    }
}
