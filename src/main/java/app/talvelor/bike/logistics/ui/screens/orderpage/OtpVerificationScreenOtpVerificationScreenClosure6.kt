/*
 * Copies the order details from Compose state into the shared view model and points the reach
 * location at the pickup or drop address, depending on the order status.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.talvelor.bike.logistics.navigations.OrderStatus
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

class OtpVerificationScreenOtpVerificationScreenClosure6(
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val reachLocation: MutableState<LatLng?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        extractOrderDetails(orderDetails)?.let { logisticsSharedViewModel.orderDetails = it }
        // Pickup is chosen only when the status equals REACH_PICKUP_LOCATION's value; any other
        // status, or missing details, selects the drop address.
        if (extractOrderDetails(orderDetails)?.order_status == OrderStatus.REACH_PICKUP_LOCATION.value) {
            // A missing address leaves reachLocation as it was.
            extractOrderDetails(orderDetails)?.pickup_address?.let {
                reachLocation.value = LatLng(it.latitude, it.longitude)
            }
        } else {
            extractOrderDetails(orderDetails)?.drop_address?.let {
                reachLocation.value = LatLng(it.latitude, it.longitude)
            }
        }
    }
}
