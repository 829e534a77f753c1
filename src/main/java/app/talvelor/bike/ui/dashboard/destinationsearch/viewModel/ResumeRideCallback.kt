/*
 * Fills a RequestWrapper for the resume-journey call and sets the single to resumeJourneyAtServer
 * for the stored request. Success goes to ResumeRideSuccess, which reports through onResult, and
 * failure goes to ResumeRideError, which reports through the view model.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.models.ResumeJourneyResponse
import app.talvelor.bike.models.requestObjects.ResumeJourneyRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils

import kotlin.Result

internal class ResumeRideCallback(
    private val viewModel: JourneyWithDestinationSearchViewModel,
    private val resumeJourneyRequest: ResumeJourneyRequest,
    private val onResult: (Result<ResumeJourneyResponse>) -> Unit
) : (RequestWrapper<ResumeJourneyResponse>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<ResumeJourneyResponse>) {
        // This runs before RestClient.api is read on the next line, keeping that order for the
        // call.
        SharedUtils.touchRepoAndClient(viewModel.journeyRepo)
        wrapper.single = RestClient.api.resumeJourneyAtServer(resumeJourneyRequest)
        // Success and failure report on different channels, so callers of onResult never see
        // transport errors.
        wrapper.onSuccess = ResumeRideSuccess(onResult)
        wrapper.onFail = ResumeRideError(viewModel)
    }
}
