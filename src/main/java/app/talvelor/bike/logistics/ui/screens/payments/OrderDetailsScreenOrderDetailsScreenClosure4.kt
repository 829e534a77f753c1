/*
 * Wraps the order details screen as a composable with no parameters, holding the navigation
 * controller, both view models and the order id so the screen can later be invoked with exactly
 * these arguments.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.orderpage.OrderPageViewModel

internal class OrderDetailsScreenOrderDetailsScreenClosure4(
    private val navController: NavController,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val viewModel: OrderPageViewModel,
    private val orderId: Long
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        OrderDetailsScreen(navController, logisticsSharedViewModel, viewModel, orderId)
    }
}
