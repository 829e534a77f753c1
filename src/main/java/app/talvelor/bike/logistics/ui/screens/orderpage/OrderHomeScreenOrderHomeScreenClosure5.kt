/*
 * Builds the top bar for the order screen as a composable: a 24 dp spacer above a small app bar
 * titled "Help?". Going back clears the shared view model's initialized flag before popping the
 * back stack. The action button opens the logistics support chat with the current order, the last
 * known location and the lease's reservation order id.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.composable.AppBarType
import app.talvelor.bike.logistics.ui.screens.composable.CustomAppBar
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.util.LocalStorage

/**
 * localStorage is Lazy and only its value is read inside the action click, so storage is not
 * touched while composing.
 */
fun OrderHomeScreenOrderHomeScreenClosure5(
    logisticsSharedViewModel: LogisticsSharedViewModel,
    navController: NavController,
    orderDetails: MutableState<OrderDetailsResponse?>,
    localStorage: Lazy<LocalStorage>
): @Composable () -> Unit =
    {
        Column {
            Spacer(modifier = Modifier.height(24.dp))
            // A missing location sends 0.0 for latitude and longitude, and a missing lease status,
            // reservation or order id sends 0. The order details are passed as they are and may
            // still be null.
            CustomAppBar(
                title = "Help?", type = AppBarType.SmallNoTitle,
                visible = true, onBackClick = {
                    logisticsSharedViewModel.initialized = false
                    navController.popBackStack()
                }, onActionClick =
                    {
                        FreshChatServiceManager.redirectToSupportChatForLogistics(
                            orderDetails.value,
                            UpdatedLocation.lastLocation?.latitude ?: 0.0,
                            UpdatedLocation.lastLocation?.longitude ?: 0.0,
                            localStorage.value.getLeaseStatus()?.reservationDetailsModel?.orderId
                                ?: 0
                        )
                    }
            )
        }
    }
