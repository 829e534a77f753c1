/*
 * A suspend lambda that asks the order view model to fetch details for the stored order ID at the
 * last known location.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.models.ondc.order.OrderDetailRequest
import app.talvelor.bike.util.LocalStorage

import kotlinx.coroutines.CoroutineScope

internal class PhotoVerificationScreenPhotoVerificationScreenClosure3(private val viewModel: OrderPageViewModel,
    private val localStorageDelegate: Lazy<LocalStorage>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Latitude and longitude are null when UpdatedLocation has no last location. Reading
        // localStorageDelegate.value creates the LocalStorage on first use. The stored order ID is
        // converted with toLong before the request is built.
        viewModel.fetchOrderDetails(
            OrderDetailRequest(
                "en",
                UpdatedLocation.lastLocation?.latitude,
                UpdatedLocation.lastLocation?.longitude,
                localStorageDelegate.value.getOrderId().toLong()
            )
        )
    }
}
