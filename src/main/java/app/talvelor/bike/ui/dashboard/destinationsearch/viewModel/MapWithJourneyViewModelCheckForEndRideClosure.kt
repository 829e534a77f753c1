/*
 * Fills a RequestWrapper so that it sends the user's location to the end-ride check endpoint and
 * posts each successful reply to the view model's endRideCheckResponse.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.models.LocationUpdateResponse
import app.talvelor.bike.models.requestObjects.UserLocationRequest
import app.talvelor.bike.retrofit.RestClient

internal class MapWithJourneyViewModelCheckForEndRideClosure(
    private val userLocationRequest: UserLocationRequest,
    private val model: MapWithJourneyViewModel
) : Function1<RequestWrapper<LocationUpdateResponse>, Unit> {
    override fun invoke(it: RequestWrapper<LocationUpdateResponse>) {
        it.single = RestClient.api.updateMobileLocationCheckForEndRide(userLocationRequest)
        // Observers see only successful replies; after a failure the LiveData keeps its earlier
        // value.
        it.onSuccess = { response ->
            model.endRideCheckResponse.postValue(response)
        }
        // Failures of the end-ride check are ignored.
        it.onFail = { }
    }
}
