/*
 * Sends the current order status and the last known location to the view model as an order-status
 * update. It returns early to the no-internet screen when offline. When hosted in
 * LogisticsHomeActivity, it also stops with a dialog and toast if GPS is off. Otherwise it
 * vibrates, raises the progress flag and submits the request.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.SubGraph
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusRequest
import app.talvelor.bike.util.LocalStorage

internal class OrderWithMapScreenOrderWithMapScreenClosure8x2x1x3x2(
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val navController: NavController,
    private val context: ComponentActivity,
    private val viewModel: OrderPageViewModel,
    private val progress: MutableState<Boolean>,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val localStorage: Lazy<LocalStorage>

) : () -> Unit {
    override fun invoke() {
        val isConnected = logisticsSharedViewModel.connectivityObserver.isConnected()

        if (!isConnected) {
            navController.navigate(SubGraph.NoInternet)
            return
        }

        //Checking for GPS enabled or not
        if (context is LogisticsHomeActivity) {
            // The GPS check runs only for this activity type; any other host skips straight to
            // sending.
            if (!context.isGpsEnabled()) {
                context.showGpsDisabledDialog()
                Toast.makeText(context, "Please enable GPS/Location", Toast.LENGTH_SHORT).show()
                return
            }
        }

        Utility.vibrate(context)
        // Nothing in this handler clears the flag afterward.
        progress.value = true

        // Latitude and longitude can be null when no location has been recorded yet, and then go
        // into the request as null.
        val lat = UpdatedLocation.lastLocation?.latitude

        val long = UpdatedLocation.lastLocation?.longitude
        val status = getOrderDetails(orderDetails)?.order_status
        // The Lazy is first resolved here, only after every early return has passed.
        val id = localStorage.value.getLogisticsOrderId()
        viewModel.updateOrderStatus(
            UpdateOrderStatusRequest(
                orderId = id,
                orderStatus = status,
                latitude = lat,
                longitude = long
            )
        )
    }
}
