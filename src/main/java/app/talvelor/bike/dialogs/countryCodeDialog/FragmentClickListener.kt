package app.talvelor.bike.dialogs.countryCodeDialog

import android.view.View

import app.talvelor.bike.ui.vehicleIntroduction.VehicleIntroductionFragment

/**
 * Click listener of a screen's button, the code picking what it does: 28 the vehicle introduction
 * sheet's cancel button (closes the sheet).
 */
class FragmentClickListener(
    private val target: Any,
    private val code: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (code) {
            28 -> (target as VehicleIntroductionFragment).dismissAllowingStateLoss()
        }
    }
}
