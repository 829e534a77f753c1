/*
 * Callback that opens the logistics support chat for the current order. It passes the last known
 * location and the journey id taken from lease status in local storage. The lazy LocalStorage is
 * resolved only when the callback runs.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.State

import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.util.LocalStorage

internal class OrderWithMapScreenOrderWithMapScreenClosure8x1x1x2(
    private val orderDetails: State<OrderDetailsResponse?>,
    private val localStorage: Lazy<LocalStorage>
) : () -> Unit {
    override fun invoke() {
        // Latitude and longitude default to 0.0 when there is no last location. The journey id
        // defaults to 0 when the lease status, its reservation details or its order id are null.
        FreshChatServiceManager.redirectToSupportChatForLogistics(
            orderDetailsResponse = getOrderDetails(orderDetails),
            lat = UpdatedLocation.lastLocation?.latitude ?: 0.0,
            long = UpdatedLocation.lastLocation?.longitude ?: 0.0,
            journeyId = localStorage.value.getLeaseStatus()?.reservationDetailsModel?.orderId
                ?: 0
        )
    }
}
