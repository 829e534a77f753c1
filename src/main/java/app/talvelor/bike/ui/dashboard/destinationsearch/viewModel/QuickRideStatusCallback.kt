/*
 * Fills a RequestWrapper for the quick ride status check. The single is quickRideStatus for the
 * stored request, success goes to a closure given the view model and request, and failure goes to
 * QuickRideStatusErrorCallback.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse
import app.talvelor.bike.models.requestObjects.HasOpenJourneyRequest
import app.talvelor.bike.retrofit.RestClient

internal class QuickRideStatusCallback(
    private val request: HasOpenJourneyRequest,
    private val viewModel: JourneyWithDestinationSearchViewModel
) : (RequestWrapper<HasOpenAndKeepResponse>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<HasOpenAndKeepResponse>) {
        // This is called before RestClient.api is read on the next line, and its return value is
        // not kept.
        RestClient.getInstance()
        wrapper.single = RestClient.api.quickRideStatus(request)
        wrapper.onSuccess = JourneyWithDestinationSearchViewModelQuickRideStatusClosure1x1x1(viewModel, request)
        wrapper.onFail = QuickRideStatusErrorCallback(viewModel)
    }
}
