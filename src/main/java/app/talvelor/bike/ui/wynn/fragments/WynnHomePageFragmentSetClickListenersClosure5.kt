/*
 * Stores true under WYNN_SEAT_TOOLTIP in the stored preferences, then hides the seat tooltip view;
 * the preference write comes before the view change.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.util.LocalStorage

class WynnHomePageFragmentSetClickListenersClosure5(private val fragment: WynnHomePageFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        (CommonUtils.putBooleanPref(
            LocalStorage.getInstance(fragment.requireContext()).wynnPrefs,
            "WYNN_SEAT_TOOLTIP",
            true
        ))
        fragment.binding?.seatTooltipView?.visibility = View.GONE
    }
}
