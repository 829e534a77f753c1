/*
 * Works as a one-shot layout listener. It unregisters itself on its first layout change, then
 * copies the selection model's button text onto the Next button and enables the button only when
 * enableNextButton is true.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View

/**
 * After the next layout, set `Next` button's text & state.
 */
class WynnPlanSelectionFragmentShowPlansListInlinedDoOnNextLayoutClosure(
    private val fragment: WynnPlanSelectionFragment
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
        // Removing the listener first keeps later layouts from resetting the button.
        v?.removeOnLayoutChangeListener(this)
        fragment.binding?.nextButton?.text = fragment
            .selectionModel
            ?.buttonText
        // A null model or flag counts as false and disables the button.
        if (fragment.selectionModel?.enableNextButton == true) {
            fragment.binding?.nextButton?.isEnabled = true
        } else {
            fragment.binding?.nextButton?.isEnabled = false
        }
    }
}
