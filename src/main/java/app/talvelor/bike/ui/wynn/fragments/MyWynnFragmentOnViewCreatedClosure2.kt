/*
 * Forwards the view event to the activity's back dispatcher, acting like a system back press.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View

internal class MyWynnFragmentOnViewCreatedClosure2(private val fragment: MyWynnFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
