/*
 * Runs each time the accept screen's offered order changes: it copies the order into the shared
 * view model and local storage, turns the pickup and drop addresses into map points, and starts
 * loading both marker images into the given bitmap states.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.talvelor.bike.R
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.util.LocalStorage
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

/**
 * Runs for each offered order: shares it with the other screens, keeps its id and earning, places
 * the pickup and drop points and loads their marker images.
 */
internal class AcceptOrderScreenAcceptOrderScreenClosure6(
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val glideContext: Context,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val localStorage: Lazy<LocalStorage>,
    private val pickUpLocation: MutableState<LatLng?>,
    private val dropLocation: MutableState<LatLng?>,
    private val pickupMarkerBitmap: MutableState<Bitmap?>,
    private val dropOffMarkerBitmap: MutableState<Bitmap?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null order ends the run at once, with no stored value or map state touched.
        val details = orderDetails.value ?: return
        logisticsSharedViewModel.orderDetails = details
        // With no id, the id already stored is kept, so this step can overwrite an id but never
        // clears one.
        details.orderId?.let { localStorage.value.setLogisticsOrderId(it) }
        // A null at any step of the earning chain stores "0", so the previous order's earning is
        // replaced, never kept.
        localStorage.value.saveOrderEarning(details.order_details?.order_earning_details?.order_earning ?: "0")
        // Each point is set only when its address is present, so a missing address keeps whatever
        // point was there before.
        details.pickup_address?.let { pickUpLocation.value = LatLng(it.latitude, it.longitude) }
        details.drop_address?.let { dropLocation.value = LatLng(it.latitude, it.longitude) }
        // Glide loads asynchronously, so the bitmap states are filled later through the targets,
        // after this function has returned.
        Glide.with(glideContext)
            .asBitmap()
            .load(R.drawable.pickup_location_marker_right)
            .into(OrderWithMapScreenOrderWithMapScreenClosure3x4(pickupMarkerBitmap))
        Glide.with(glideContext)
            .asBitmap()
            .load(R.drawable.dropoff_location_marker)
            .into(OrderWithMapScreenOrderWithMapScreenClosure3x4(dropOffMarkerBitmap))
    }
}
