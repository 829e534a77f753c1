/*
 * Builds a home-page details request from the current location and the last synced bike name, then
 * sends it on the IO dispatcher from the view model's scope. Acts as a producer block: the
 * response reaches the collector only through the success and failure callbacks, which are handed
 * the producer scope. The block suspends until the channel is closed.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.executeApiRequest
import app.talvelor.bike.models.wynn.homePage.WynnHomePageResponse
import app.talvelor.bike.models.wynn.requests.WynnHomePageDetailsRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class WynnViewModelGetWynnHomePageDetailsV2Closure2(
    private val mLastSyncBikeName: String,
    private val model: WynnViewModel
) : suspend (ProducerScope<WynnHomePageResponse?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<WynnHomePageResponse?>) {
        // Coordinates are read each time the block is invoked, so every new collection sends the
        // location current at that moment.
        val lat = LocationHelper.getInstance().latLng.latitude
        val lng = LocationHelper.getInstance().latLng.longitude

        val latLngRequest = WynnHomePageDetailsRequest(
            latitude = lat,
            longitude = lng,
            syncBikeName = mLastSyncBikeName
        )

        // The request runs in the view model's scope, not the producer's, so cancelling the
        // collector does not cancel it; it ends with the view model.
        model.viewModelScope.launch(Dispatchers.IO) {
            executeApiRequest<WynnHomePageResponse?> {
                single = RestClient.getInstance().api.getWynnHomePageDetails(latLngRequest)
                onSuccess = WynnViewModelGetWynnHomePageDetailsV2Closure2x1x1x1(scope)
                // The failure callback also gets the view model, while the success one only needs
                // the scope to deliver the result.
                onFail = WynnViewModelGetWynnHomePageDetailsV2Closure2x1x1x2(model, scope)
            }
        }
        // Keeps the flow open until one of the request callbacks closes the channel
        scope.awaitClose { }
    }
}
