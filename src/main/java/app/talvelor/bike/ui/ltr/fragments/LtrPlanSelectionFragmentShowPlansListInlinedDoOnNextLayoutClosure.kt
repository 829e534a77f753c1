package app.talvelor.bike.ui.ltr.fragments

import android.view.View

/**
 * After the next layout, sets the proceed button's text and state from the plan selection.
 */
class LtrPlanSelectionFragmentShowPlansListInlinedDoOnNextLayoutClosure(
    private val fragment: LtrPlanSelectionFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v?.removeOnLayoutChangeListener(this)
        fragment.planSelectionModel?.buttonText?.let { fragment.binding.btnProceed.text = it }
        fragment.binding.btnProceed.isEnabled = fragment.planSelectionModel?.enableNextButton == true
    }
}
