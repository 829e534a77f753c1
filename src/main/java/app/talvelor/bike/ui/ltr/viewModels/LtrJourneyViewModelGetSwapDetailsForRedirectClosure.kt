/*
 * Supplies the producer body for a flow of battery swap status. It launches an IO coroutine in the
 * view model's scope that requests swap details for the given position and bike. It emits at most
 * one response and then closes the channel. The producer stays suspended in awaitClose until that
 * close happens.
 */
package app.talvelor.bike.ui.ltr.viewModels

import androidx.lifecycle.viewModelScope

import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest
import app.talvelor.bike.retrofit.RestClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class LtrJourneyViewModelGetSwapDetailsForRedirectClosure(
    private val model: LtrJourneyViewModel,
    private val latitude: Double,
    private val longitude: Double,
    private val bikeNumber: String
) : suspend (ProducerScope<BatterySwapStatusResponse>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<BatterySwapStatusResponse>) {
        // The request runs in viewModelScope rather than the producer scope, and invoke moves
        // straight on to awaitClose.
        model.viewModelScope.launch(Dispatchers.IO) {
            val request = BatterySwapAtYMaxRequest().also {
                it.latitude = latitude
                it.longitude = longitude
                it.bikeName = bikeNumber
            }
            apiCall<app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMetaV2<BatterySwapStatusResponse>> {
                single = RestClient.getInstance().api.yMaxBatterySwapDetails(request)
                onSuccess = { response ->
                    if (response.status == 200) {
                        // Only a 200 status with non-null data emits anything. The result of
                        // trySend is ignored, and a 200 with null data closes with no value.
                        response.data?.let { scope.trySend(it) }
                    }
                    scope.close()
                }
                // Closing on failure, or on a success with another status, ends the awaitClose below.
                onFail = {
                    model.handleHttpError(it)
                    scope.close()
                }
            }
        }
        // Suspends until either callback calls close, or until the collector cancels.
        scope.awaitClose()
    }
}
