/*
 * Suspend block that reacts to an order-status update. When the update has a non-empty status, it
 * stores the order ID, puts the activity into fullscreen if it is a LogisticsHomeActivity, and
 * then navigates to either the cancelled-order screen or home. Both the status and the order
 * details come from Compose State and are read when the block runs, so it acts on their values at
 * that moment.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.talvelor.bike.logistics.navigateToHome
import app.talvelor.bike.logistics.navigations.OrderStatus
import app.talvelor.bike.logistics.navigations.navigateToScreen
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusResponse
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope

internal class AcceptOrderScreenAcceptOrderScreenClosure8(
    private val activity: ComponentActivity,
    private val navController: NavController,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val updateOrderStatusResponse: State<UpdateOrderStatusResponse?>,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val localStorage: Lazy<LocalStorage>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // A null response, or a null or empty status, makes the whole block a no-op: nothing is
        // stored and no navigation happens.
        updateOrderStatusResponse.value?.let { response ->
            if (!response.orderStatus.isNullOrEmpty()) {
                // Save the order ID for later reference
                getOrderDetails(orderDetails)?.let { details ->
                    details.orderId?.let { orderId ->
                        val editor = localStorage.value.sharedPreferences.edit()
                        // Stored as a Long under a fixed key; apply() updates the in-memory
                        // preferences at once and writes them to disk in the background.
                        editor.putLong("LOGISTICS_ORDER_ID", orderId.toLong())
                        editor.apply()
                    }
                }

                // Apply fullscreen flags before navigation
                if (activity is LogisticsHomeActivity) {
                    activity.applyFullScreenFlags()
                }

                // Only an exact match with the cancelled status string goes to its own screen. Any
                // other non-empty status marks the shared view model as initialized and navigates
                // home.
                when (response.orderStatus) {
                    OrderStatus.ORDER_CANCELLED.value -> {
                        navigateToScreen(navController, OrderStatus.ORDER_CANCELLED.value)
                    }

                    else -> {
                        logisticsSharedViewModel.initialized = true
                        navigateToHome(navController)
                    }
                }
            }
        }
    }
}
