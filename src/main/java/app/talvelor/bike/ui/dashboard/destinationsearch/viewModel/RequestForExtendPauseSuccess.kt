/*
 * Success handler for the pause-extension call. It clears the loading flag and posts the response
 * to preRideLiveData without checking its status.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.models.BaseResponse

internal class RequestForExtendPauseSuccess(private val viewModel: JourneyWithDestinationSearchViewModel) :
    (BaseResponse) -> Unit {

    override fun invoke(response: BaseResponse) {
        viewModel.loadingLiveData.postValue(false)
        viewModel.preRideLiveData.postValue(response)
    }
}
