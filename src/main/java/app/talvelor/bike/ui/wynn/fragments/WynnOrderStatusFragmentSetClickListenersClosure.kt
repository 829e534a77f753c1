/*
 * Handles a view click by sending a back press to the host activity's OnBackPressedDispatcher, so
 * registered back callbacks run before the default back handling. The clicked view is not used.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View

/** Click handler: dispatches a back press. */
internal class WynnOrderStatusFragmentSetClickListenersClosure(
    private val fragment: WynnOrderStatusFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
