/*
 * Click handler that asks the fragment for a cancel-token confirmation dialog. It passes fixed
 * texts, flags and the keys "skip_cancel_token" and "cancel_token", which showConfirmationDialog
 * interprets.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View

internal class WynnSwapStationDetailsFragmentSetClickListenersClosure4(private val fragment: WynnSwapStationDetailsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showConfirmationDialog(
            "Are you sure you want to cancel this token?",
            "You will lose your position in the queue at the MAX Station",
            "Not Now",
            "Cancel Token",
            true,
            true,
            "skip_cancel_token",
            "cancel_token",
            false
        )
    }
}
