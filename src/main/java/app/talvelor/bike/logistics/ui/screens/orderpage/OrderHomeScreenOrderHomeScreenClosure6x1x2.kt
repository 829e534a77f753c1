/*
 * Builds a click handler that navigates by the order status. The status is read when the handler
 * runs, and a null order gives a null status.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import app.talvelor.bike.logistics.navigations.navigateToScreen
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse

fun OrderHomeScreenOrderHomeScreenClosure6x1x2(navController: NavController, orderDetails: MutableState<OrderDetailsResponse?>)
: () -> Unit = {
    navigateToScreen(navController, orderDetails.value?.order_status)
}
