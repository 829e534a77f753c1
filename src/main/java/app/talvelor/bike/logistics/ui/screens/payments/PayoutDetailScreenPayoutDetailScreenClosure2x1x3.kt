/*
 * Callback that opens the logistics support chat. It passes the shared view model's current order
 * details, the last known latitude and longitude, and null as the final argument.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager

class PayoutDetailScreenPayoutDetailScreenClosure2x1x3(private val logisticsSharedViewModel: LogisticsSharedViewModel) : () -> Unit {
    override fun invoke() {
        val orderDetails = logisticsSharedViewModel.orderDetails
        // When no location has been recorded, latitude and longitude each fall back to 0.0 instead
        // of null.
        val lat = UpdatedLocation.lastLocation?.latitude ?: 0.0
        val lng = UpdatedLocation.lastLocation?.longitude ?: 0.0
        FreshChatServiceManager.redirectToSupportChatForLogistics(
            orderDetails,
            lat,
            lng,
            null
        )
    }
}
