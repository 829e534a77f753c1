/*
 * Shows the seat tooltip and triggers a vibration; the haptic manager is lazy, so the first click
 * creates it.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View

class WynnHomePageFragmentSetClickListenersClosure4(private val fragment: WynnHomePageFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.binding?.seatTooltipView?.visibility = View.VISIBLE
        fragment.hapticFeedbackManagerLazy.value.vibrate(1000L)
    }
}
