/*
 * Suspend block that loads the screen's order details. Pending details kept by the shared view
 * model are handed to this screen's view model once; otherwise a fetch starts from the last known
 * location.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailRequest
import kotlinx.coroutines.CoroutineScope

internal class AcceptOrderScreenAcceptOrderScreenClosure9(
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val viewModel: OndcHomePageViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val pendingOrderDetails = logisticsSharedViewModel.pendingOrderDetails
        // Because the pending value is cleared after the hand-over, a later run falls through to
        // the fetch. If no location is known yet, the request carries null latitude and longitude.
        if (pendingOrderDetails != null) {
            viewModel.orderDetails.value = pendingOrderDetails
            // Clear the pending order details after loading them
            logisticsSharedViewModel.pendingOrderDetails = null
        } else {
            // Fetch order details for the last known location
            viewModel.fetchOrderDetails(
                OrderDetailRequest(
                    "en",
                    UpdatedLocation.lastLocation?.latitude,
                    UpdatedLocation.lastLocation?.longitude,
                    0L
                )
            )
        }
    }
}
