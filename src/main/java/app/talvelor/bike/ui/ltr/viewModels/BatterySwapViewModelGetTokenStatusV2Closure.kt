/*
 * Acts as a producer block. Given a ProducerScope, it asks the REST api for the token status at a
 * location for the given bike. It emits the response data, or null when the server status is not
 * 200 or no location was given. A failed call cancels the producer scope, with the error attached
 * as the cause. The block then suspends in awaitClose, so the channel stays open until it is
 * closed or cancelled.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse
import app.talvelor.bike.retrofit.RestClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class BatterySwapViewModelGetTokenStatusV2Closure(
    private val latLngRequest: LatLngRequest?,
    private val bikeNumber: String
) : suspend (ProducerScope<TokenStatusResponse?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<TokenStatusResponse?>) {
        apiCall<ObjectBaseResponseMeta<TokenStatusResponse>> {
            // Without a location no request is built, and a single null is emitted instead.
            if (latLngRequest != null) {
                single = RestClient.getInstance().api.getTokenStatus(
                    TokenStatusRequest(
                        latitude = latLngRequest.latitude,
                        longitude = latLngRequest.longitude,
                        bike_name = bikeNumber
                    )
                )
                onSuccess = {
                    if (it.status == 200) scope.trySend(it.data) else scope.trySend(null)
                }

                onFail = {
                    scope.cancel(CancellationException("API call failed").apply { initCause(it) })
                }
            } else {
                scope.trySend(null)
            }
        }

        // The passed object is the block awaitClose runs once the channel closes.
        scope.awaitClose(BatterySwapViewModelGetTokenStatusV2Closure1x1)
    }
}
