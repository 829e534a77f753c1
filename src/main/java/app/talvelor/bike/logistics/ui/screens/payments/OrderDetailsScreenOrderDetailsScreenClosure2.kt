package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.composable.AppBarType
import app.talvelor.bike.logistics.ui.screens.composable.customAppBar
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.util.LocalStorage

/**
 * App bar block for the order details screen. The order details and local storage are read only
 * when the extra icon is tapped, so the chat always gets the latest state value.
 */
internal class OrderDetailsScreenOrderDetailsScreenClosure2(
    private val navController: NavController,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val localStorage: Lazy<LocalStorage>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column {
            Spacer(modifier = Modifier.height(24.dp))
            customAppBar(
                title = "Help?",
                appBarType = AppBarType.SmallNoTitle,
                navIcon = true,
                navigateBack = OrderDetailsScreenOrderDetailsScreenClosure2x1x1(navController),
                extraIconClickAction = {
                    FreshChatServiceManager.sendOrderDetails(
                        orderDetails = orderDetails.value,
                        latitude = UpdatedLocation.lastLocation?.latitude ?: 0.0,
                        longitude = UpdatedLocation.lastLocation?.longitude ?: 0.0,
                        orderId = localStorage.value.leaseStatus?.reservationDetailsModel?.orderId ?: 0
                    )
                }
            )
        }
    }
}
