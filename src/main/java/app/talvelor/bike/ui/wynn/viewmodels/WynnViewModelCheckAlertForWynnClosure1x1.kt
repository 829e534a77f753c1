/*
 * Suspend block with the launch signature that ignores its CoroutineScope argument and passes an
 * AlertRequestInitializer to executeRequest. That initializer carries the battery-swap request,
 * the view model and the producer scope, so the alert response and loading flag flow through the
 * shared handlers.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal class WynnViewModelCheckAlertForWynnClosure1x1(
    private val batterySwapAtYMaxRequest: BatterySwapAtYMaxRequest,
    private val model: WynnViewModel,
    private val scope: ProducerScope<ObjectBaseResponseMeta<(LtrNudgeAlertResponse)>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        executeRequest(AlertRequestInitializer(batterySwapAtYMaxRequest, model, scope))
    }
}
