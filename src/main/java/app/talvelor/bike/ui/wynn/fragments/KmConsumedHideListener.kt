/*
 * Close handler for the distance tooltip that hides it and records in device prefs that it was
 * dismissed.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.FragmentWynnMenuBottomsheetBinding
import app.talvelor.bike.util.LocalStorage

internal class KmConsumedHideListener(private val sheet: WynnMenuBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        val fragmentWynnMenuBottomsheetBinding: FragmentWynnMenuBottomsheetBinding? =
            this.sheet.binding
        val tooltipView: View? = fragmentWynnMenuBottomsheetBinding?.layoutTooltip
        if (tooltipView != null) {
            tooltipView.setVisibility(View.GONE)
        }
        // Writing false to KM_CONSUMED stops MenuModelObserver from showing the tooltip on later
        // model updates. The pref is written even when the binding is already gone.
        CommonUtils.putBooleanPref(
            LocalStorage.getInstance(this.sheet.getContext()).devicePrefs,
            "KM_CONSUMED",
            false
        )
    }
}
