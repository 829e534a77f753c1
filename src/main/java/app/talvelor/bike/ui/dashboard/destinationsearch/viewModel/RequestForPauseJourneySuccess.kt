/*
 * Success handler for the pause-journey call. It clears the loading flag, then posts the pause
 * data to nudgesLiveData or a generic message to resultLiveData.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.UserPauseData

internal class RequestForPauseJourneySuccess(private val viewModel: JourneyWithDestinationSearchViewModel) :
    (ObjectBaseResponseMeta<UserPauseData>) -> Unit {
    override fun invoke(response: ObjectBaseResponseMeta<UserPauseData>) {
        viewModel.loadingLiveData.postValue(false)
        // Only exactly 200 counts as success, so a 204 response still takes the error branch.
        if (response.status == 200) {
            viewModel.nudgesLiveData.postValue(response.data)
        } else {
            viewModel.resultLiveData.postValue("Oops! Something went wrong, please try again.")
        }
    }

}
