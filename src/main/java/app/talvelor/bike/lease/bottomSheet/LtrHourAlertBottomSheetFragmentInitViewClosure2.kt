/*
 * Hides the red-blue button group through the fragment's binding, so it needs the view to exist.
 */
package app.talvelor.bike.lease.bottomSheet

import android.view.View

internal class LtrHourAlertBottomSheetFragmentInitViewClosure2 (
    private val fragment: LtrHourAlertBottomSheetFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.binding.llRedBlueButtonParent.visibility = View.GONE
    }
}
