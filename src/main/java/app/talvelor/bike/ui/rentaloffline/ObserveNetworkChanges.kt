/*
 * Watches connectivity and redraws the offline rental screen for each reported state.
 * observeNetworkChanges collects connectionState for as long as the calling coroutine runs. A true
 * value leads to showServerDownState, which shows a blue, enabled Connect button, hides
 * actionLayout and resets vehicleMode to NA. A false value leads to showOfflineState, which closes
 * the BLE link and greys out and disables the button.
 */
package app.talvelor.bike.ui.rentaloffline

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RentalOfflineActivity.observeNetworkChanges() {
    connectivityObserver.connectionState.collect { isConnected ->
        withContext(Dispatchers.Main) {
            if (isConnected) {
                showServerDownState()
            } else {
                showOfflineState()
            }
        }
    }
}

private fun RentalOfflineActivity.showServerDownState() {
    binding.statusImage.setImageResource(R.drawable.server_down_offline)
    binding.titleText.text = "Hang on! We'll be back soon"
    binding.subtitleText.text = "You can continue riding"

    binding.actionButton.backgroundTintList =
        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.c_app_blue))
    binding.actionButtonText.text = "Connect"

    vehicleMode = AppConstants.VehicleMode.NA

    binding.actionLayout.visibility = View.INVISIBLE
    binding.actionButton.isEnabled = true
}

private fun RentalOfflineActivity.showOfflineState() {
    // The BLE link is released before the offline views are drawn; actionLayout visibility and
    // vehicleMode are left as they were.
    yuluSyncAsync.closeBle(null)

    binding.statusImage.setImageResource(R.drawable.no_internet_offline)
    binding.titleText.text = "You are offline"
    binding.subtitleText.text = "Please check your network connection"

    binding.actionButton.backgroundTintList =
        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_grey))
    binding.actionButton.isEnabled = false
}
