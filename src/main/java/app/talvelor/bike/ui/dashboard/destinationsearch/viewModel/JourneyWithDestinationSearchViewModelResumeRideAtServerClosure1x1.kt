/*
 * Handles a resume-journey response in three steps. It clears the loading flag, posts either the
 * response or an error message, and then always posts false to destinationLiveData.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.models.ResumeJourneyResponse

internal class JourneyWithDestinationSearchViewModelResumeRideAtServerClosure1x1(
    private val viewModel: JourneyWithDestinationSearchViewModel
) : (ResumeJourneyResponse) -> Unit {

    override fun invoke(response: ResumeJourneyResponse) {
        viewModel.loadingLiveData.postValue(false)
        // Any status other than exactly 200, for example 201 or 500, posts the generic message
        // instead of the response.
        if (response.status != 200) {
            viewModel.resultLiveData.postValue("Oops! Something went wrong, please try again.")
        } else {
            viewModel.resumeLiveData.postValue(response)
        }
        viewModel.destinationLiveData.postValue(false)
    }
}
