/*
 * Handles the pick button: it blocks the status update while GPS is off in the home activity, and
 * otherwise sends an ORDER_PICK update for the stored logistics order with the last known
 * position.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.OrderStatus
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusRequest
import app.talvelor.bike.util.LocalStorage

internal class OrderPackingPickClick(
    private val context: ComponentActivity,
    private val viewModel: OrderPageViewModel,
    private val progress: MutableState<Boolean>,
    private val localStorage: Lazy<LocalStorage>,
) : () -> Unit {
    override fun invoke() {
        // The GPS check applies only when the host is LogisticsHomeActivity; any other activity
        // goes straight to the update.
        if (context is LogisticsHomeActivity && !context.isGpsEnabled()) {
            context.showGpsDisabledDialog()
            Toast.makeText(context, "Please enable GPS/Location", Toast.LENGTH_SHORT).show()
        } else {
            Utility.vibrate(context)
            // Turns on the shared loader flag before the request; nothing in this class clears it.
            progress.value = true
            // Latitude and longitude are sent as null when no location has been recorded yet.
            viewModel.updateOrderStatus(
                UpdateOrderStatusRequest(
                    latitude = UpdatedLocation.lastLocation?.latitude,
                    longitude = UpdatedLocation.lastLocation?.longitude,
                    orderStatus = OrderStatus.ORDER_PICK.value,
                    orderId = localStorage.value.getLogisticsOrderId()
                )
            )
        }
    }
}
