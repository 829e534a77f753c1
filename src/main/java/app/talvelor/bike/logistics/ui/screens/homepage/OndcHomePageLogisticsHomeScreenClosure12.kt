/*
 * Reacts to the latest order details for the logistics home screen. It copies them into the shared
 * view model, keeps or clears the locally stored logistics order id, and chooses a screen through
 * navigateToScreen. Null details and an empty status are treated the same for storage. The shared
 * initialized flag decides whether a status that is neither allotted nor cancelled also triggers
 * navigation.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.OrderStatus
import app.talvelor.bike.logistics.navigations.navigateToScreen
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope

internal class OndcHomePageLogisticsHomeScreenClosure12(
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val viewModel: OndcHomePageViewModel,
    private val navController: NavController,
    private val orderDetailsState: State<OrderDetailsResponse?>,
    private val localStorage: Lazy<LocalStorage>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val details = orderDetailsState.value
        // The shared view model takes whatever the state holds, including null, before any branch
        // runs.
        logisticsSharedViewModel.orderDetails = details
        // The loading flag is cleared only for an empty status string; null details or a null
        // status leave it unchanged.
        if (details?.order_status == "") {
            viewModel.isLoading.value = false
        }
        // A non-empty status keeps the stored id for every status except ALLOTTED. Null or empty
        // clears it and resets Utility.cachedText, unless cachedText holds the cancellation
        // marker.
        if (details?.order_status != null && details.order_status != "") {
            if (details.order_status != OrderStatus.ALLOTTED.value)
                localStorage.value.setLogisticsOrderId(orderDetailsState.value?.orderId)
        } else {
            if (Utility.cachedText != "ondc_order_cancelled") {
                localStorage.value.removeLogisticsOrderId()
                Utility.cachedText = null
            }
        }
        if (details?.order_status != null && details.order_status != "") {
            // For ALLOTTED, initialized is reset before navigating, so the check at the end sees
            // false and does not navigate a second time.
            if (details.order_status == OrderStatus.ALLOTTED.value) {
                logisticsSharedViewModel.initialized=false
                logisticsSharedViewModel.pendingOrderDetails =
                    orderDetailsState.value
                navigateToScreen(navController, orderDetailsState.value?.order_status)
            }
        }
        if (details?.order_status != null && details.order_status != "") {
            if (details.order_status == OrderStatus.ORDER_CANCELLED.value) {
                logisticsSharedViewModel.pendingOrderDetails =
                    orderDetailsState.value
                navigateToScreen(navController, orderDetailsState.value?.order_status)
            }
        }
        if (details?.order_status != null && details.order_status != "") {
            // Other statuses navigate only while initialized is true, and resetting it stops later
            // runs from navigating again.
            if (logisticsSharedViewModel.initialized) {
                logisticsSharedViewModel.initialized=false
                    navigateToScreen(navController, orderDetailsState.value?.order_status)
            }
        }
    }
}
