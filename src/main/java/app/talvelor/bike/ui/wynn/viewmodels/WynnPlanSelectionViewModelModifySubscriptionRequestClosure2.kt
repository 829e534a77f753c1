/*
 * Runs a subscription change as a suspend step that takes a coroutine scope. It gives
 * executeApiRequest a ModifySubscriptionCall, which sets up the request and sends both success and
 * failure to onResult.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.executeApiRequest
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.wynn.requests.ModifySubscriptionRequest
import kotlinx.coroutines.CoroutineScope

internal class WynnPlanSelectionViewModelModifySubscriptionRequestClosure2(
    private val modifySubscriptionRequest: ModifySubscriptionRequest,
    private val onResult: (Result<BaseResponse>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        executeApiRequest(
            ModifySubscriptionCall(
                modifySubscriptionRequest = modifySubscriptionRequest,
                onResult = onResult
            )
        )
    }
}
