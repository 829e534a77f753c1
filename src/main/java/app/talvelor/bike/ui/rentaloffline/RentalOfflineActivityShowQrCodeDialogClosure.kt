/*
 * Puts the action button back into its connect state on the UI thread: blue tint, the label
 * "Connect", and vehicleMode reset to NA.
 */
package app.talvelor.bike.ui.rentaloffline

import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants.VehicleMode

internal class RentalOfflineActivityShowQrCodeDialogClosure(private val activity: RentalOfflineActivity) : () -> Unit {
    override fun invoke() {

        // Callers may invoke this from any thread, since the view changes are posted to the UI
        // thread.
        activity.runOnUiThread {
            activity.binding.apply {
                val activeStateColor = ContextCompat.getColor(activity, R.color.c_app_blue)

                actionButton.backgroundTintList =
                    ColorStateList.valueOf(
                        activeStateColor
                    )
                actionButtonText.text =
                    "Connect"
                // After this reset, vehicleMode no longer reflects any earlier status reply.
                activity.vehicleMode = VehicleMode.NA
            }
        }
    }
}
