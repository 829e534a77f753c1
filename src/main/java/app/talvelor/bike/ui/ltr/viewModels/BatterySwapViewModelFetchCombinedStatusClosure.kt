/*
 * Loads the lease status and, if it names a bike, the token status, then publishes both together
 * as one pair on the view model's swapDetails. Each callback-based apiRx call is wrapped in
 * suspendCancellableCoroutine, so the token request starts only after the status continuation
 * resumes. The flow body runs on Dispatchers.IO, while collection, and so the swapDetails write,
 * runs in the coroutine that calls invoke.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine

class BatterySwapViewModelFetchCombinedStatusClosure(
    private val viewModel: BatterySwapViewModel,
    private val latLngRequest: LatLngRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        flow {
            // Suspends until GetLeaseStatusClosure2x1 resumes cont; if it never does, nothing is
            // emitted.
            val statusResponse = suspendCancellableCoroutine<LeaseStatusResponse?> { cont ->
                apiRx(BatterySwapViewModelGetLeaseStatusClosure2x1(latLngRequest, cont))
            }
            // A null response or missing reservation details leaves batteryId null, so the emitted
            // pair becomes (status, null) or (null, null).
            val batteryId =
                statusResponse?.reservationDetailsModel?.bikeName
            // The token status is only requested when the lease has a bike assigned
            val tokenResponse = batteryId?.let {
                suspendCancellableCoroutine<TokenStatusResponse?> { cont ->
                    apiRx(BatterySwapViewModelGetTokenStatusClosure2x1(latLngRequest, it, cont))
                }
            }

            // emit pair
            emit(Pair(statusResponse, tokenResponse))
        }.flowOn(Dispatchers.IO)
            .collect { pair ->
                viewModel.swapDetails.value = pair
            }
    }
}
