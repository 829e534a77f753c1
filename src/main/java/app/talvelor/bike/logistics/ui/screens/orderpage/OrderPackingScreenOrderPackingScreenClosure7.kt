/*
 * Builds the help app bar at the top of the order packing screen as a composable lambda: a column
 * with a top gap and a CustomAppBar whose container tint follows orderPreparedState. The action
 * click reads orderDetails.value, the last known location and the lease order id only when tapped,
 * so it sends whatever is current at that moment. A missing location falls back to 0.0 for both
 * coordinates, and a missing lease chain falls back to order id 0. localStorage is Lazy, so
 * storage is resolved on the first tap, not when the bar is built.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
 * Content composable for order packing screen
 */
fun OrderPackingScreenOrderPackingScreenClosure7(
    orderPreparedState: MutableState<Boolean>,
    navController: NavController,
    orderDetails: State<OrderDetailsResponse?>,
    localStorage: Lazy<LocalStorage>
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.Companion
    ) {
        // Fixed 24dp gap above the app bar, inside the column and before any bar content.
        Spacer(modifier = Modifier.Companion.height(24.dp))

        // Custom app bar with help navigation
        CustomAppBar(
            title = "Help?",
            type = AppBarType.SmallNoTitle,
            onBackClick = OrderPackingScreenOrderPackingScreenClosure7x1x1(navController),
            onSecondaryClick = OrderPackingScreenOrderPackingScreenClosure7x1x2,
            color = Color.Companion.Unspecified,
            containerColor = if (orderPreparedState.value) {
                // The tint is read from orderPreparedState.value during composition, so flipping
                // the state recomposes the bar with the other tint.
                AppColors.packingAppBarTint
            } else {
                // A false state, which the order packing screen shows as ready for pickup, gets
                // the ready tint.
                AppColors.readyAppBarTint
            },
            onActionClick = {
                val orderDetails = orderDetails.value
                val latitude = UpdatedLocation.lastLocation?.latitude ?: 0.0
                val longitude = UpdatedLocation.lastLocation?.longitude ?: 0.0
                val orderId = localStorage.value.getLeaseStatus()
                    ?.reservationDetailsModel?.orderId ?: 0
                FreshChatServiceManager.redirectToSupportChatForLogistics(
                    orderDetails, latitude, longitude, orderId
                )
            }
        )
    }
}
