/*
 * Checks with the server whether the rider has an open journey and feeds the answer into a
 * callback flow. The request carries the platform version and the current coordinates, read from
 * the shared location helper. The call is launched in the view model's own scope on the IO
 * dispatcher, not in the flow's scope, so cancelling the collector does not cancel the request. A
 * separate handler class, given the producer scope, deals with success. The body then stays
 * suspended until the channel is closed.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.appConstants.ResponseCodes
import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse
import app.talvelor.bike.models.requestObjects.HasOpenJourneyRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

/**
 * Callback-flow body that asks the server for an open journey at the current location.
 * A failed request is reported as `true`.
 */
internal class WynnViewModelHasOpenJourneyClosure2(private val model: WynnViewModel) :
    suspend (ProducerScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Boolean>) {
        val request = HasOpenJourneyRequest()
        request.appVersion = ResponseCodes.platformVersion
        request.latitude = LocationHelper.getInstance().latLng.latitude.toString()
        request.longitude = LocationHelper.getInstance().latLng.longitude.toString()
        model.viewModelScope.launch(Dispatchers.IO) {
            callApi<HasOpenAndKeepResponse> {
                single = RestClient.getInstance().api.checkForJourney(request)
                // The producer scope is handed to this handler so that it can send the result and
                // close the flow.
                onSuccess = WynnViewModelHasOpenJourneyClosure2x1x1x1(scope)
                onFail = {
                    scope.trySend(true)
                    scope.close()
                }
            }
        }
        // A callbackFlow body has to suspend here until the channel is closed; the empty block
        // means closing runs no cleanup.
        scope.awaitClose { }
    }
}
