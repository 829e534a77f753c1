/*
 * Sends a view click through the host activity's back dispatcher, so any registered back callbacks
 * handle it like the system back action.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View

internal class WynnRideHistoryBackClickListener(
    private val fragment: WynnRideHistoryFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
