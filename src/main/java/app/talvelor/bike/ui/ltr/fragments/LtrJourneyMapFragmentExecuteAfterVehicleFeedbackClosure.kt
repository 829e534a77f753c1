/*
 * Acts on the vehicle feedback result before a swap. It logs the result, and when swapping is
 * allowed it picks between a free swap and a swap request based on the fragment's order details.
 * Otherwise it shows an error and resets swap state.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.ltrjouneyModel.swap.OrderDetails
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver

import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyMapFragmentExecuteAfterVehicleFeedbackClosure(
    private val fragment: LtrJourneyMapFragment,
    private val show: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.logSwapEvent(
            SyncLogReceiver.LogLevel.OTHER,
            "Swap feedback received $show"
        )

        if (show) {
            // Read once into a local so that the null check and the requestId read see the same
            // object.
            val orderDetails: OrderDetails? = fragment.orderDetails
            if (orderDetails != null) {
                // A requestId of 0 takes the free-swap path, as does a missing order. Any other id
                // calls requestSwap(1).
                if (orderDetails.requestId == 0L) {
                    fragment.swapAction = "free_swap"
                    fragment.startFreeSwap()
                } else {
                    fragment.requestSwap(1)
                }
            } else {
                fragment.swapAction = "free_swap"
                fragment.startFreeSwap()
            }

            // Logs swapAction as the free-swap branches set it. On the requestSwap branch it logs
            // whatever value swapAction already held.
            fragment.logSwapEvent(
                SyncLogReceiver.LogLevel.OTHER,
                "Action set " + fragment.swapAction
            )
        } else {
            fragment.logSwapEvent(SyncLogReceiver.LogLevel.OTHER, "Vehicle swap is not allowed for this location 557")
            fragment.showSwapError("Vehicle swap is not allowed for this location")
            fragment.resetSwapState()
        }
    }
}
