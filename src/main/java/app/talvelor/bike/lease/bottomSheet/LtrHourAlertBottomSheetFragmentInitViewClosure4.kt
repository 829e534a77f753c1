/*
 * Hides the end-ride-renew group through the fragment's binding, so it needs the view to still
 * exist.
 */
package app.talvelor.bike.lease.bottomSheet

import android.view.View

internal class LtrHourAlertBottomSheetFragmentInitViewClosure4 (
    private val fragment: LtrHourAlertBottomSheetFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.binding.llEndRideRenewParent.visibility = View.GONE
    }
}
