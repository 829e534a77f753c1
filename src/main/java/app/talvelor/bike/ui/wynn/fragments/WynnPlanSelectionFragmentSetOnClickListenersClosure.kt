/*
 * Handles a back button tap by passing a back press to the hosting activity's dispatcher, so
 * registered back callbacks handle it.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View

/**
 * Click listener for the back button.
 */
internal class WynnPlanSelectionFragmentSetOnClickListenersClosure(private val fragment: WynnPlanSelectionFragment) :
    (View) -> Unit {

    override fun invoke(it: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

}
