/*
 * Asks the server for a bike's status packet with the fault_visibility action and emits one pair
 * of health data and message to the producer channel for each outcome. Every outcome sends once
 * and then closes the channel, which ends the awaitClose wait.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BikeHealthResponse
import app.talvelor.bike.models.GetStatusPacketRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class PreRideAcceptViewModelSendGetStatusPacketAndCheckBikeFault2Closure2(
    private val bikeInfo: String,
    private val bikeName: String
) : suspend (ProducerScope<Pair<BikeHealthResponse?, String>>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Pair<BikeHealthResponse?, String>>) {
        val request = GetStatusPacketRequest(bikeInfo, bikeName, AppConstants.BikeHealthAction.fault_visibility.action)
        apiRequest<ObjectBaseResponseMeta<BikeHealthResponse>> {
            single = RestClient.getInstance().api.sendGetStatusPacketAndCheckBikeFaults(request)
            onSuccess = {
                if (it.status == 200) {
                    // Status 200 passes on the server's data and message, and a null message falls
                    // back to the faulty-vehicle text.
                    scope.trySend(Pair(it.data, it.message ?: "This vehicle is faulty. Please unlock another vehicle"))
                } else {
                    scope.trySend(Pair(null, "Something went wrong"))
                }
                scope.close()
            }
            // A failure yields the same null pair as a non-200 status, so collectors cannot tell
            // the two apart.
            onFail = { _: Throwable ->
                scope.trySend(Pair(null, "Something went wrong"))
                scope.close()
            }
        }
        scope.awaitClose { }
    }
}
