/*
 * Closes the activity that hosts the web view fragment when the bound view is clicked.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View

class FinishActivityClickListener(private val fragment: WynnWebViewFragment) : (View) -> Unit {
    override operator fun invoke(view: View) {
        fragment.requireActivity().finish()
    }
}
