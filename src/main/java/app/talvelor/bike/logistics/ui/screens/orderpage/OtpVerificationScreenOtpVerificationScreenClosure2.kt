/*
 * Requests this order's details from the view model, using English, the last known location and
 * the stored logistics order id.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.models.ondc.order.OrderDetailRequest
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope

internal class OtpVerificationScreenOtpVerificationScreenClosure2(
    private val viewModel: OrderPageViewModel,
    private val localStorage: Lazy<LocalStorage>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // If no location has been recorded yet, latitude and longitude are sent as null. Reading
        // localStorage.value creates the storage object on first use.
        val orderDetailsRequestM = OrderDetailRequest(
            "en",
            UpdatedLocation.lastLocation?.latitude,
            UpdatedLocation.lastLocation?.longitude,
            localStorage.value.getLogisticsOrderId()
        )
        viewModel.fetchOrderDetails(orderDetailsRequestM)
    }
}
