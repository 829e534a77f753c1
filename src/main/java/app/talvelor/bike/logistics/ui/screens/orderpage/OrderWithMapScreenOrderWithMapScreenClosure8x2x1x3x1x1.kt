/*
 * Handles a call action. It vibrates first, then stops with a toast when the activity is a
 * LogisticsHomeActivity with GPS off. Otherwise it dials the pickup contact while the order status
 * is REACH_PICKUP_LOCATION, and the drop contact for any other status.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.State
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.OrderStatus
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import androidx.activity.ComponentActivity
import android.widget.Toast

class OrderWithMapScreenOrderWithMapScreenClosure8x2x1x3x1x1(
    context: ComponentActivity,
    orderDetails: State<OrderDetailsResponse?>
) : () -> Unit {
    private val context = context
    
    private val orderDetails = orderDetails
    
    override fun invoke() {
        Utility.vibrate(context)
        // Only a LogisticsHomeActivity gets the GPS check; any other activity goes straight to
        // dialling.
        if (context is LogisticsHomeActivity && !context.isGpsEnabled()) {
            // Requests the last known location before showing the toast, then returns without
            // dialling.
            context.liveLocation.requestLastKnownLocation()
            Toast.makeText(
                context,
                "Please enable GPS/Location",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val orderDetailsResponse = getOrderDetails(orderDetails)
        val isReach = orderDetailsResponse?.order_status == OrderStatus.REACH_PICKUP_LOCATION.value
        val phoneNumber = if (isReach) {
            // Each branch reads the details again, so the number comes from the state's value at
            // that moment; a missing address or number gives an empty string.
            getOrderDetails(orderDetails)?.pickup_address?.phone_number ?: ""
        } else {
            getOrderDetails(orderDetails)?.drop_address?.phone_number ?: ""
        }
        Utility.dialPhoneNumber(context, phoneNumber)
    }
}
