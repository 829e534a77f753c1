/*
 * Builds the top area of the accept-order screen: a centered column with a 24 dp spacer above a
 * transparent CustomAppBar. The constructor takes all the state the rejection needs: the view
 * model, the optional player and vibrator, the prepared flag, the lazy notification manager and
 * the order details state. It passes each of them unchanged to HelpRejectAction, so a Help tap
 * stops the same player and vibrator that the screen's effects started.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.app.NotificationManager
import android.media.MediaPlayer
import android.os.Vibrator
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.screens.composable.AppBarType
import app.talvelor.bike.logistics.ui.screens.composable.CustomAppBar
import app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import java.util.concurrent.atomic.AtomicReference

/**
 * Anonymous lambda extracted from AcceptOrderScreen's composable body.
 * Renders the [customAppBar] header with the "Help?" rejection button.
 */
internal class AcceptOrderScreenAcceptOrderScreenClosure13(
    private val viewModel: OndcHomePageViewModel,
    private val mediaPlayer: MediaPlayer?,
    private val isMediaPlayerPrepared: AtomicReference<Boolean?>,
    private val vibrator: Vibrator?,
    private val notificationManager: Lazy<NotificationManager>,
    private val orderDetails: State<OrderDetailsResponse?>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(
                modifier = Modifier.height(24.dp)
            )

            // The bar's back click, not a separate button, triggers the rejection. The action is
            // wrapped by Utility.debounceClick with a 1000 ms argument, and a new HelpRejectAction
            // is built on each recomposition.
            CustomAppBar(
                title = "Help?",
                type = AppBarType.IconRoundedSmallNoTitle,
                onBackClick = Utility.debounceClick(1000L, HelpRejectAction(
                    viewModel = viewModel,
                    mediaPlayer = mediaPlayer,
                    isMediaPlayerPrepared = isMediaPlayerPrepared,
                    vibrator = vibrator,
                    notificationManager = notificationManager,
                    orderDetails = orderDetails
                )),
                color = Color.Transparent
            )
        }
    }
}
