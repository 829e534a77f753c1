/*
 * Handles the call action. It first checks the GPS state when hosted in the logistics home
 * activity, then picks which party to dial from the current order status. The order details are
 * read at click time.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.State
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.OrderStatus
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse

/**
 * Dials the contact number or shows warning if GPS off
 */
internal class AcceptOrderScreenAcceptOrderScreenClosure14x1x3x2x1(
    private val activity: ComponentActivity,
    private val context: Context,
    private val orderDetails: State<OrderDetailsResponse?>
) : () -> Unit {

    override fun invoke() {
        // The GPS check only runs for that activity type. Any other host skips straight to
        // dialling.
        if (activity is LogisticsHomeActivity && !activity.isGpsEnabled()) {
            // A last-known location request is made before the warning, and the call is abandoned.
            activity.liveLocation.requestLastKnownLocation()
            Toast.makeText(activity, "Please enable GPS/Location", Toast.LENGTH_SHORT).show()
            return
        }
        // Only the reach-pick-up status dials the pick-up contact. Every other status, and a null
        // order, dials the drop-off contact.
        if (getOrderDetails(orderDetails)?.order_status == OrderStatus.REACH_PICKUP_LOCATION.value) {
            Utility.dialPhoneNumber(
                context,
                getOrderDetails(orderDetails)?.pickup_address?.phone_number ?: ""
            )
        } else {
            Utility.dialPhoneNumber(
                context,
                getOrderDetails(orderDetails)?.drop_address?.phone_number ?: ""
            )
        }
    }
}
