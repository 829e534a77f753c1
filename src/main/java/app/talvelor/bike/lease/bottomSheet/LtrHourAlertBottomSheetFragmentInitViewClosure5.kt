/*
 * Hides the black-red button group through the fragment's binding, so it needs the view to exist.
 */
package app.talvelor.bike.lease.bottomSheet

import android.view.View

internal class LtrHourAlertBottomSheetFragmentInitViewClosure5 (
    private val fragment: LtrHourAlertBottomSheetFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.binding.llBlackRedButtonParent.visibility = View.GONE
    }
}
