/*
 * Click handler that shows the plan model's corporate discount title and title_cta_text in an
 * alert dialog whose OK button only dismisses it.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import androidx.appcompat.app.AlertDialog

/** The corporate discount's call to action: its description in a dialog. */
class LtrPlanSelectionFragmentShowCorpDiscountDetailsClosure(
    private val fragment: LtrPlanSelectionFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Nothing shows when the plan model or its discount details are null.
        val details = fragment.planModel?.corpDiscountDetails ?: return
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(details.title)
            .setMessage(details.title_cta_text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
