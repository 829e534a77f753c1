/*
 * Opens the logistics support chat with the current order details, the last known device
 * coordinates and the order id stored in the lease status.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.State
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.util.LocalStorage

class SendOrderDataAction(
    orderDetails: State<OrderDetailsResponse?>,
    localStorage: Lazy<LocalStorage>
) : () -> Unit {
    private val orderDetails = orderDetails
    
    private val localStorage = localStorage
    
    override fun invoke() {
        val orderDetailsResponse = getOrderDetails(orderDetails)
        // Each coordinate falls back to 0.0 on its own when UpdatedLocation has no last location.
        val lat = UpdatedLocation.lastLocation?.latitude ?: 0.0
        val lng = UpdatedLocation.lastLocation?.longitude ?: 0.0
        val freshChatServiceManager = FreshChatServiceManager
        // localStorage is Lazy, so reading value here creates it on first use, not when this
        // object is built.
        val leaseStatus = localStorage.value.getLeaseStatus()
        freshChatServiceManager.redirectToSupportChatForLogistics(
            orderDetailsResponse,
            lat,
            lng,
            leaseStatus?.reservationDetailsModel?.orderId ?: 0
        )
    }
}
