/*
 * Builds the top section of the order details screen as a composable function object: a 24 dp gap,
 * then an app bar whose back action is passed on to a separate callback object and whose action
 * button opens support chat. The chat call reads the order details state, the last known location
 * and the lease's order id when the button is tapped, not when the bar is composed.
 */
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
import app.talvelor.bike.logistics.ui.screens.composable.CustomAppBar
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.util.LocalStorage

/**
 * localStorage is Lazy and is read only inside the action click, so this class never reads it
 * while composing.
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
            // A missing location sends 0.0 for both coordinates and a missing order id sends 0, so
            // the chat call always gets numbers; orderDetails.value itself may still be null.
            CustomAppBar(
                title = "Help?",
                type = AppBarType.SmallNoTitle,
                visible = true,
                onBackClick = OrderDetailsScreenOrderDetailsScreenClosure2x1x1(navController),
                onActionClick = {
                    FreshChatServiceManager.redirectToSupportChatForLogistics(
                        orderDetailsResponse = orderDetails.value,
                        lat = UpdatedLocation.lastLocation?.latitude ?: 0.0,
                        long = UpdatedLocation.lastLocation?.longitude ?: 0.0,
                        journeyId = localStorage.value.leaseStatus?.reservationDetailsModel?.orderId ?: 0
                    )
                }
            )
        }
    }
}
