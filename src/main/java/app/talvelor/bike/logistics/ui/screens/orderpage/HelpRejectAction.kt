/*
 * Rejects the offered order when Help is tapped. It flags the rejection, clears notification 101
 * and stops sound and vibration. Then it sends an order_rejected status update through the view
 * model, with the last known location.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.app.NotificationManager
import android.media.MediaPlayer
import android.os.Vibrator
import androidx.compose.runtime.State
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusRequest
import java.util.concurrent.atomic.AtomicReference

/**
 * Anonymous lambda extracted from AcceptOrderScreen's composable body.
 * Executes the "Help?" action: signals the rejected flag, cancels notifications,
 * stops media playback and vibration, and issues the order-rejection status update.
 */
internal class HelpRejectAction(
    private val viewModel: OndcHomePageViewModel,
    private val mediaPlayer: MediaPlayer?,
    private val isMediaPlayerPrepared: AtomicReference<Boolean?>,
    private val vibrator: Vibrator?,
    private val notificationManager: Lazy<NotificationManager>,
    private val orderDetails: State<OrderDetailsResponse?>
) : () -> Unit {

    override fun invoke() {
        viewModel.orderRejected.value = true
        notificationManager.value.cancel(101)
        try {
            // A null player is skipped. isPlaying and stop can throw IllegalStateException in
            // invalid player states, so both calls are inside the try.
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer.stop()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // A stopped MediaPlayer must be prepared again before it can start, so the shared flag is
        // reset even when stop threw.
        isMediaPlayerPrepared.set(false)
        vibrator?.cancel()
        // With no stored location, both coordinates are sent as null.
        val latitude = UpdatedLocation.lastLocation?.latitude
        val longitude = UpdatedLocation.lastLocation?.longitude
        // If the order details or their id are missing, orderId becomes 0L and the request is
        // still sent.
        val orderId = getOrderDetails(orderDetails)?.orderId ?: 0L
        viewModel.updateOrderStatus(
            UpdateOrderStatusRequest(latitude, longitude, "order_rejected", orderId = orderId)
        )
    }
}
