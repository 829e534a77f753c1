/*
 * Runs when an order is accepted. It marks the click in the view model, silences the alert (its
 * notification, sound and vibration), and then posts an "accepted" status update off the main
 * thread. The UI flag and the cleanup run synchronously before the network call is started, so the
 * alert stops even if the request fails or is slow.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.app.NotificationManager
import android.content.Context
import android.media.MediaPlayer
import android.os.Vibrator
import androidx.activity.ComponentActivity
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusRequest
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Cleans up vibrator and audio, then submits accepted status
 */
internal class AcceptOrderScreenAcceptOrderScreenClosure14x1x3x4x1(
    private val context: Context,
    private val viewModel: OndcHomePageViewModel,
    private val mediaPlayer: MediaPlayer?,
    private val isMediaPlayerPrepared: AtomicReference<Boolean?>,
    private val vibrator: Vibrator?,
    private val activity: ComponentActivity,
    private val notificationManager: Lazy<NotificationManager>,
    private val orderDetails: State<OrderDetailsResponse?>
) : () -> Unit {

    override fun invoke() {
        Utility.vibrate(context)
        // This is set before any cleanup, so observers react even if a later step throws.
        viewModel.isOrderAcceptClicked.value = true

        notificationManager.value.cancel(101)
        // MediaPlayer.isPlaying and stop throw IllegalStateException in invalid player states.
        // Catching it keeps the rest of the cleanup running.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // This is reset whether or not the player existed or stopped cleanly, so the player is
        // treated as no longer prepared.
        isMediaPlayerPrepared.set(false)
        vibrator?.cancel()

        // Sends accepted status to server with current location
        activity.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.updateOrderStatus(
                UpdateOrderStatusRequest(
                    latitude = UpdatedLocation.lastLocation?.latitude,
                    longitude = UpdatedLocation.lastLocation?.longitude,
                    orderStatus = "accepted",
                    orderId = getOrderDetails(orderDetails)?.orderId ?: 0L
                )
            )
        }
    }
}
