package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composable

/**
 * The offer's remaining time on the accept screen: a bar that runs down from full to empty over
 * the seconds left until the offer expires.
 */
@Composable
fun OrderExpiryTimer(remainingSeconds: Int) {
    SmoothCountdownProgressIndicator(duration = remainingSeconds)
}
