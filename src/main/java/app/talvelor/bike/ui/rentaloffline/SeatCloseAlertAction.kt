/*
 * Launches sendSeatCloseCommand on the IO dispatcher inside the activity's lifecycleScope, so the
 * work is cancelled when the activity is destroyed.
 */
package app.talvelor.bike.ui.rentaloffline

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SeatCloseAlertAction(private val activity: RentalOfflineActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            sendSeatCloseCommand(activity)
        }
    }
}
