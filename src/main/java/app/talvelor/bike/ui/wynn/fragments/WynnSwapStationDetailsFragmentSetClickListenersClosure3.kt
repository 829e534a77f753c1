/*
 * Click handler that starts check-in polling on the fragment. The status renderer makes the same
 * call when wait_pos is 1.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View

internal class WynnSwapStationDetailsFragmentSetClickListenersClosure3(private val fragment: WynnSwapStationDetailsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.startCheckInPolling()
    }
}
