/*
 * Submits the order status together with the uploaded photo once an upload response exists, run as
 * a suspend block. On a non-null response it removes the capture keys from the shared saved state,
 * then builds an update request from the last known location, the order's status and auth_for, the
 * response value as the image URL, and the stored logistics order id. A null response only clears
 * the progress flag.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusRequest
import app.talvelor.bike.util.LocalStorage
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class PhotoVerificationScreenPhotoVerificationScreenClosure9(
     private val uploadImageToAwsResponse: State<String?>,
     private val logisticsSharedViewModel: LogisticsSharedViewModel,
     private val fileName: AtomicReference<String?>,
     private val viewModel: OrderPageViewModel,
     private val orderDetails:  State<OrderDetailsResponse?>,
     private val localStorage: Lazy<LocalStorage>,
     private val progress: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (uploadImageToAwsResponse.value != null) {
            // After these removals, the saved state no longer holds this capture's image URI, file
            // name or upload URL.
            logisticsSharedViewModel.savedStateHandle.remove<Uri>("captured_image_uri")
            logisticsSharedViewModel.savedStateHandle.remove<String?>("file_name")
            logisticsSharedViewModel.savedStateHandle.remove<String?>("upload_url")

            viewModel.submitOrderStatus(
                UpdateOrderStatusRequest(
                    latitude = UpdatedLocation.lastLocation?.latitude,
                    longitude = UpdatedLocation.lastLocation?.longitude,
                    orderStatus = getOrderDetails(orderDetails)?.order_status,
                    imageUrl = uploadImageToAwsResponse.value,
                    authFor = orderDetails.value?.auth_for,
                    orderId = localStorage.value.getLogisticsOrderId()
                )
            )
        } else {
            progress.value = false
        }
    }
}
