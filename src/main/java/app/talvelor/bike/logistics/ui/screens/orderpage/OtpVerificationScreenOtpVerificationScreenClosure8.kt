/*
 * Draws the OTP screen's top bar: back pops the navigation stack, and the Help action opens
 * support chat with the current order, last known location and stored order id.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.composable.AppBarType
import app.talvelor.bike.logistics.ui.screens.composable.CustomAppBar
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.util.LocalStorage

/**
 * LocalStorage is lazy, so it is first created only when Help is tapped.
 */
class OtpVerificationScreenOtpVerificationScreenClosure8(
    private val navController: NavController,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val localStorage: Lazy<LocalStorage>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // On Help, the chat gets 0.0 for both coordinates when no location is recorded, and 0
            // as the journey id when no lease status or order id is stored; order details are read
            // at tap time, so the latest state is sent.
            CustomAppBar(
                "Help?",
                AppBarType.SmallNoTitle,
                onBackClick = {
                    navController.popBackStack()
                },
                onSecondaryClick = {},
                onActionClick = {
                    FreshChatServiceManager.redirectToSupportChatForLogistics(
                        orderDetailsResponse = extractOrderDetails(orderDetails),
                        lat = UpdatedLocation.lastLocation?.latitude ?: 0.0,
                        long = UpdatedLocation.lastLocation?.longitude ?: 0.0,
                        journeyId = localStorage.value.getLeaseStatus()?.reservationDetailsModel?.orderId ?: 0,
                    )
                },
                color = Color.Transparent,
                containerColor = AppColors.appBarContentColor
            )
        }
    }
}
