/*
 * Sets up a request wrapper for the pause-extension call. Invoking it sets the call to send and
 * the success and failure handlers, and both handlers report back through the shared view model's
 * LiveData.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.requestObjects.ExtendPauseRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils

internal class JourneyWithDestinationSearchViewModelRequestForExtendPauseClosure(
    private val viewModel: JourneyWithDestinationSearchViewModel,
    private val extendPauseRequest: ExtendPauseRequest
) : (RequestWrapper<BaseResponse>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<BaseResponse>) {
        // This runs before RestClient.api is read, so that order holds for the call built on the
        // next line.
        SharedUtils.touchRepoAndClient(viewModel.journeyRepo)
        wrapper.single = RestClient.api.requestPauseExtendNew(extendPauseRequest)
        // Both handlers receive the same view model, so success and failure reach the UI through
        // its LiveData.
        wrapper.onSuccess = RequestForExtendPauseSuccess(viewModel)
        wrapper.onFail = RequestForExtendPauseError(viewModel)
    }
}
