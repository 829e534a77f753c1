/*
 * Copies the order details that getOrderDetails returns for the given state into the shared view
 * model when run as a suspend block.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.State
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import kotlinx.coroutines.CoroutineScope

internal class PhotoVerificationScreenPhotoVerificationScreenClosure6(
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val orderDetails: State<OrderDetailsResponse?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null result leaves the view model's previous order details in place.
        getOrderDetails(orderDetails)?.let {
            logisticsSharedViewModel.orderDetails = it
        }
    }
}
