/*
 * Wraps a swap request, its lease status and the view model in a suspending function taking a
 * CoroutineScope; calling it starts the request through apiRx, with
 * BatterySwapViewModelCreateSwapRequestClosure1x1 as the argument.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.diyModels.SwapRequest

import kotlinx.coroutines.CoroutineScope

class BatterySwapViewModelCreateSwapRequestClosure(
    private val swapRequest: SwapRequest,
    private val leaseStatusResponse: LeaseStatusResponse,
    private val viewModel: BatterySwapViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        apiRx(
            BatterySwapViewModelCreateSwapRequestClosure1x1(
                swapRequest, leaseStatusResponse, viewModel
            )
        )
    }
}
