/*
 * Runs as the producer block of a flow that yields CanUserPauseResponse values, starting with a
 * network lookup of the shared-ride BLE details for the requested bike. It raises the loading
 * flag, clears the view model's sharedRideDetails and fires the request on the IO dispatcher. A
 * successful response goes to the follow-up closure, which gets the same producer scope. A failed
 * one posts the error, resets the state and shuts the producer. Throughout, invoke stays suspended
 * in awaitClose until the scope is closed.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.models.bikeDetails.BikeBleDetailsResponseSharedRide
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.CanUserPauseResponse
import app.talvelor.bike.models.bikeDetails.BikeBleDetailsRequestShared
import app.talvelor.bike.models.requestObjects.CanUserPauseRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.yuluSyncBle.YuluSyncAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import timber.log.Timber

class JourneyWithDestinationSearchViewModelCanUserPauseRideMiracleClosure2(
    private val viewModel : JourneyWithDestinationSearchViewModel,
    private val canUserPauseRequest: CanUserPauseRequest,
    private val yuluSyncAsync: YuluSyncAsync?
) : suspend (ProducerScope<CanUserPauseResponse?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<CanUserPauseResponse?>) {
        viewModel.loadingLiveData.postValue(true)
        // The work is launched on the view model's scope, not on the producer scope, so invoke
        // does not wait for it and goes straight on to awaitClose. The request's lifetime is tied
        // to the view model rather than to the flow collector.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            Timber.e("Start processing")
            val bikeBleDetailsRequestShared = BikeBleDetailsRequestShared(
                bikeName = canUserPauseRequest.bikeName
            )
            // Clearing this before the request means a value from an earlier ride cannot survive
            // if this lookup fails.
            viewModel.sharedRideDetails = null
            executeRequest<ObjectBaseResponseMeta<BikeBleDetailsResponseSharedRide>> {
                single = RestClient.api.fetchScannedBikeDetailsShared(bikeBleDetailsRequestShared)
                // The response handling runs in a separate IO coroutine, and the producer scope is
                // passed along with it. Emitting into the flow and finishing it is therefore left
                // to that closure.
                onSuccess = { response ->
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = JourneyWithDestinationSearchViewModelCanUserPauseRideMiracleClosure2x1x1x1x1(
                            response,
                            viewModel,
                            yuluSyncAsync,
                            scope,
                            canUserPauseRequest
                        )
                    )
                }
                // Closing the scope is what lets awaitClose return and ends the flow for its
                // collector. The loading flag is cleared as well, so the UI stops waiting.
                onFail = {
                    viewModel.postError(it)
                    viewModel.sharedRideDetails = null
                    viewModel.loadingLiveData.postValue(false)
                    scope.cancel()
                    scope.close()
                }
            }
        }
        // Keep the flow open until the producer is closed
        scope.awaitClose {  }
    }
}
