/*
 * Toggles the action button between a busy state (label hidden, progress shown, button disabled)
 * and an idle state that reverses all three.
 */
package app.talvelor.bike.ui.rentaloffline

import android.view.View

import kotlinx.coroutines.CoroutineScope

internal class RentalOfflineActivityUnlockProgressClosure(
    private val showProgress: Boolean,
    private val activity: RentalOfflineActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (showProgress) {
            activity.binding.apply {
                actionButtonText.visibility = View.INVISIBLE
                actionProgress.show(0)
                // The button stays disabled until an invoke with showProgress set to false enables
                // it again.
                actionButton.isEnabled = false
            }
        } else {
            activity.binding.apply {
                actionButtonText.visibility = View.VISIBLE
                actionProgress.hide(0)
                actionButton.isEnabled = true
            }
        }
    }
}
