/*
 * Renders the body of the order details screen in a content slot that receives padding. The
 * caller's padding is applied first. Below it come a title, then a padded column with an order
 * summary and the pickup and drop locations. Every field is read from the shared order details
 * state, so the layout is recomposed when that state changes. A null response or null field
 * becomes an empty string or 0.0, and no section is ever hidden.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.R
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

internal class OrderDetailsScreenOrderDetailsScreenClosure3(
    private val orderId: Long,
    private val orderDetails: State<OrderDetailsResponse?>
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The caller's padding comes before the background, so the space it reserves stays outside
        // the coloured area; the extra 12 dp top padding lies inside it.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(AppColors.backgroundColor)
                .padding(top = 12.dp)
        ) {
            Text(
                text = "Order details",
                modifier = Modifier.padding(horizontal = 24.dp),
                color = AppColors.textPrimary,
                fontSize = 32.sp,
                style = MyTypography.titleTextStyle
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(36.dp))
                // orderId comes from the constructor, not from the response, so the summary shows
                // the id even while orderDetails.value is still null.
                OrderBrief(
                    orderId = orderId,
                    deliveredTime = orderDetails.value?.deliveredTime ?: "",
                    orderStatus = orderDetails.value?.order_status ?: "",
                    orderEarning = orderDetails.value?.orderEarning ?: 0.0
                )
                Spacer(modifier = Modifier.height(48.dp))
                // The pickup and drop blocks differ only in which address object they read and
                // which drawable they show.
                LocationDetails(
                    name = orderDetails.value?.pickup_address?.name ?: "",
                    address = orderDetails.value?.pickup_address?.address ?: "",
                    image = R.drawable.ds_pickup_location
                )
                Spacer(modifier = Modifier.height(36.dp))
                LocationDetails(
                    name = orderDetails.value?.drop_address?.name ?: "",
                    address = orderDetails.value?.drop_address?.address ?: "",
                    image = R.drawable.ds_drop_location
                )
                // The weighted spacer sits below the sections and takes any height the inner
                // column has left over after them.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
