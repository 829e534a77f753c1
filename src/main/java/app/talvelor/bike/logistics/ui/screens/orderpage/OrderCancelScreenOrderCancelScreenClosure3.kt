/*
 * Loads the order details for the cancel screen when it runs in a coroutine. Details already
 * waiting in the shared view model are used first. If none are waiting, the details are fetched
 * for the stored logistics order id, together with the last known location. In both cases the
 * stored order id is removed at the end.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailRequest
import app.talvelor.bike.util.LocalStorage
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope

internal class OrderCancelScreenOrderCancelScreenClosure3(
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val viewModel: OrderPageViewModel,
    private val localStorage: Lazy<LocalStorage>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Use the pending order details if present, otherwise fetch them
        logisticsSharedViewModel.pendingOrderDetails?.let {
            // The pending details go straight into the page state and are then cleared, so each
            // pending value is used only once.
            viewModel.orderDetailsState.value = it
            logisticsSharedViewModel.pendingOrderDetails = null
        } ?: run {
            // The latitude and longitude are null when no last location has been recorded. The
            // stored order id must be non-null, or the !! operator throws here.
            viewModel.fetchOrderDetails(
                OrderDetailRequest(
                    "en",
                    UpdatedLocation.lastLocation?.latitude,
                    UpdatedLocation.lastLocation?.longitude,
                    localStorage.value.logisticsOrderId!!
                )
            )
        }
        // This removal runs after both branches, so the stored id is cleared whether the details
        // came from the pending value or from the fetch.
        localStorage.value.removeLogisticsOrderId()
    }
}
