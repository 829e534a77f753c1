/*
 * Handles the shared-ride bike details response inside the can-pause flow. On status 200 it stores
 * the data in the view model's sharedRideDetails. When a BLE sync object was given, it then waits
 * 600 ms and sends the can-pause request; any other status clears sharedRideDetails. Every path
 * posts false to loadingLiveData and ends with one trySend followed by close, so a collector
 * receives at most one value, the server response or null, and then completion.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.CanUserPauseResponse
import app.talvelor.bike.models.bikeDetails.BikeBleDetailsResponseSharedRide
import app.talvelor.bike.models.requestObjects.CanUserPauseRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.yuluSyncBle.YuluSyncAsync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

internal class JourneyWithDestinationSearchViewModelCanUserPauseRideMiracleClosure2x1x1x1x1(
    private val objectBaseResponseMeta: ObjectBaseResponseMeta<BikeBleDetailsResponseSharedRide>,
    private val viewModel: JourneyWithDestinationSearchViewModel,
    private val mSyncBle: YuluSyncAsync?,
    private val callbackFlowScope: ProducerScope<CanUserPauseResponse?>,
    private val canUserPauseRequest: CanUserPauseRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (objectBaseResponseMeta.status) {
            200 -> {
                viewModel.sharedRideDetails = objectBaseResponseMeta.data
                // Without a sync object the can-pause request is never sent, though the details
                // stored just above remain in the view model.
                if (mSyncBle == null) {
                    viewModel.loadingLiveData.postValue(false)
                    callbackFlowScope.trySend(null)
                    callbackFlowScope.close()
                    return
                }
                // delay suspends this coroutine without blocking its thread before the second
                // request starts.
                delay(600)
                executeRequest(
                    canUserPauseRideWrapper(viewModel, canUserPauseRequest, callbackFlowScope)
                )
            }
            else -> {
                // Clearing here makes a later processPauseRideSharedWithLibrary call return
                // without launching.
                viewModel.sharedRideDetails = null
                viewModel.loadingLiveData.postValue(false)
                callbackFlowScope.trySend(null)
                callbackFlowScope.close()
            }
        }
    }

    /**
     * Returns a lambda that fills a RequestWrapper; on failure it emits null and closes the
     * producer before posting the error, so the flow completes even while the error is still being
     * shown.
     */
    private fun canUserPauseRideWrapper(
        model: JourneyWithDestinationSearchViewModel,
        request: CanUserPauseRequest,
        scope: ProducerScope<CanUserPauseResponse?>
    ): (RequestWrapper<CanUserPauseResponse>) -> Unit = {
        it.single = RestClient.getInstance().api.canUserPauseRide(request)
        it.onSuccess = { resource ->
            model.loadingLiveData.postValue(false)
            scope.trySend(resource)
            scope.close()
        }
        it.onFail = { error ->
            scope.trySend(null)
            scope.close()
            model.postError(error)
            model.loadingLiveData.postValue(false)
        }
    }
}
