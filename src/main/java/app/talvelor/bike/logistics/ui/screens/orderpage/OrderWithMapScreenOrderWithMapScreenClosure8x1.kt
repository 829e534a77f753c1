/*
 * Draws the top bar of the order screen: a column with a 24 dp gap above a CustomAppBar that gets
 * three action objects. All three actions are built from the navController, orderDetails and
 * localStorage that this object holds. Each action receives the State holders, not their current
 * values. So each action reads the order details at the moment it runs, not at the moment the bar
 * was composed.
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
import app.talvelor.bike.logistics.ui.screens.composable.AppBarType
import app.talvelor.bike.logistics.ui.screens.composable.CustomAppBar
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.util.LocalStorage

class OrderWithMapScreenOrderWithMapScreenClosure8x1(
    private val navController: NavController,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val localStorage: Lazy<LocalStorage>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // The arguments are positional, so their order must match CustomAppBar's parameter
            // list. SendOrderDataAction gets the same orderDetails and localStorage as the action
            // just before it.
            CustomAppBar(
                "Help?",
                AppBarType.DuelIconRoundedSmallNoTitle,
                true,
                OrderWithMapScreenOrderWithMapScreenClosure8x1x1x1(navController),
                OrderWithMapScreenOrderWithMapScreenClosure8x1x1x2(orderDetails, localStorage),
                SendOrderDataAction(orderDetails, localStorage),
                Color.Transparent
            )
        }
    }
}
