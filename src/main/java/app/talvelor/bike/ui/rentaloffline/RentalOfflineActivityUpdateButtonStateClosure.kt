/*
 * Sets the action button and ride controls of the offline rental screen to match a vehicle mode,
 * and runs as a suspend function taking a CoroutineScope, the shape a coroutine builder such as
 * launch accepts. Each mode picks a tint colour, a label and whether rideActionView is shown.
 * Because it writes views, it has to run on the main thread.
 */
package app.talvelor.bike.ui.rentaloffline

import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants.VehicleMode

import kotlinx.coroutines.CoroutineScope

internal class RentalOfflineActivityUpdateButtonStateClosure(
    private val state: VehicleMode,
    private val activity: RentalOfflineActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only RIDE makes rideActionView visible. Any mode not listed falls to else and leaves
        // every view as it was.
        when (state) {
            VehicleMode.NA -> {
                activity.binding.actionButton.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.faded_orange))
                activity.binding.actionButtonText.text = "Connect"
                activity.binding.rideActionView.visibility = View.INVISIBLE
            }

            VehicleMode.PARK -> {
                activity.binding.actionButton.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.c_app_blue))
                activity.binding.actionButtonText.text = activity.getString(R.string.text_unlock_small)
                activity.binding.rideActionView.visibility = View.INVISIBLE
            }

            VehicleMode.RIDE -> {
                activity.binding.actionButton.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.red))
                activity.binding.actionButtonText.text = activity.getString(R.string.txt_lock)
                activity.binding.rideActionView.visibility = View.VISIBLE
            }

            // SWAP and FAULT only hide rideActionView and keep whatever tint and label the button
            // had from an earlier mode.
            VehicleMode.SWAP -> {
                activity.binding.rideActionView.visibility = View.INVISIBLE
            }
            VehicleMode.FAULT -> {
                activity.binding.rideActionView.visibility = View.INVISIBLE
            }

            else -> Unit
        }
    }
}
