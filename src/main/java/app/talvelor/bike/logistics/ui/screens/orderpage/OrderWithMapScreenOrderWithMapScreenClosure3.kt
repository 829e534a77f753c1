/*
 * Suspend block that turns the current order details into screen and shared state. It copies the
 * order into the shared view model, saves the order earning and picks the pickup or drop
 * coordinates as the destination. It maps timer blocks onto three progress states, loads a marker
 * bitmap and starts a countdown on the activity's lifecycle scope. Last, if a last known location
 * exists, it fits map bounds around that location and the destination and starts a
 * walking-directions request. The destination must be set before the bounds step, which reads it
 * back from reachLocation.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.content.Context
import android.graphics.Bitmap

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import app.talvelor.bike.R
import app.talvelor.bike.logistics.navigations.OrderStatus
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.util.LocalStorage

import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OrderWithMapScreenOrderWithMapScreenClosure3(
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val context: ComponentActivity,
    private val glideActivity: Context,
    private val viewModel: OrderPageViewModel,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val reachLocation: MutableState<LatLng?>,
    private val progress1: MutableFloatState,
    private val progress2: MutableFloatState,
    private val progress3: MutableFloatState,
    private val pickupMarkerBitmap: MutableState<Bitmap?>,
    private val onTimeText: MutableState<String>,
    private val bounds: MutableState<LatLngBounds?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        getOrderDetails(orderDetails)?.let { it ->
            logisticsSharedViewModel.orderDetails = it
        }
        // Earning falls back to "0" when the order, its details or the earning are null, so
        // storage always receives a string.
        LocalStorage.getInstance(context).saveOrderEarning(getOrderDetails(orderDetails)?.order_details?.order_earning_details?.order_earning ?: "0")

        // Status REACH_PICKUP_LOCATION targets the pickup address; any other status targets the
        // drop address. If the chosen address is null, reachLocation keeps whatever value it
        // already had.
        if (getOrderDetails(orderDetails)?.order_status == OrderStatus.REACH_PICKUP_LOCATION.value)
            getOrderDetails(orderDetails)?.pickup_address?.let {
                reachLocation.value = LatLng(
                    it.latitude,
                    it.longitude
                )
            }
        else
            getOrderDetails(orderDetails)?.drop_address?.let {
                reachLocation.value = LatLng(
                    it.latitude,
                    it.longitude
                )
            }

        // The first three timer blocks drive the three progress segments
        getOrderDetails(orderDetails)?.order_details?.timer_blocks?.forEachIndexed { index, timerBlock ->
            val progress = (timerBlock.completion_percentage ?: 0) / 100f
            // Only indices 0 to 2 are used, so extra blocks are ignored, and missing blocks leave
            // those progress values unchanged. Example: completion_percentage 40 gives 0.4f, and
            // null gives 0f.
            when (index) {
                0 -> progress1.floatValue = progress
                1 -> progress2.floatValue = progress
                2 -> progress3.floatValue = progress
            }
        }

        // Read after the loop, so the triple holds the values just set plus any earlier ones left
        // untouched, and is stored under "final_progress".
        val progressList = Triple(progress1.floatValue, progress2.floatValue, progress3.floatValue)
        logisticsSharedViewModel.savedStateHandle["final_progress"] = progressList

        // The marker uses the same status test as the destination: a pickup marker for
        // REACH_PICKUP_LOCATION and a drop-off marker otherwise. The loaded bitmap goes to a
        // target built with pickupMarkerBitmap.
        Glide.with(glideActivity)
            .asBitmap()
            .load(if (getOrderDetails(orderDetails)?.order_status == OrderStatus.REACH_PICKUP_LOCATION.value) R.drawable.pickup_location_marker_right else R.drawable.dropoff_location_marker)
            .into(OrderWithMapScreenOrderWithMapScreenClosure3x4(pickupMarkerBitmap))

        // toIntOrNull yields null for a missing or non-numeric value, and that null is passed on
        // unchanged to the countdown block.
        val countdown = getOrderDetails(orderDetails)?.time_to_expire?.toIntOrNull()

        // Launched in the activity's lifecycleScope on the IO dispatcher, so the countdown is tied
        // to the activity's lifecycle rather than to this block's scope.
        context.lifecycleScope.launch(
            Dispatchers.IO,
            block = OrderWithMapScreenOrderWithMapScreenClosure3x5(countdown, onTimeText)
        )
        try {

            // Read back after the assignment above. If neither address was present, it may still
            // be null or stale.
            val destination = reachLocation.value
            if (destination != null) {
                // With no last known location, both the bounds update and the directions request
                // are skipped.
                UpdatedLocation.lastLocation?.let { myLoc ->
                    bounds.value = LatLngBounds.Builder().apply {
                        include(LatLng(myLoc.latitude, myLoc.longitude))
                        include(destination)
                    }.build()

                    // The directions request runs in viewModelScope with the mode string
                    // "walking", from the current location to the same destination used for the
                    // bounds.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = OrderPageViewModelGetWalkingDirectionsClosure(
                            viewModel,
                            LatLng(
                                myLoc.latitude,
                                myLoc.longitude
                            ),
                            destination,
                            "walking",
                        )
                    )
                }
            }

        } catch (ex: Exception) {
            // Any exception from the bounds and directions step is printed and not rethrown.
            ex.printStackTrace()
        }
    }
}
