/*
 * Shows each error message emitted by the ViewModel as a short toast in the fragment's context.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.widget.Toast

/* ---------------------------
   Observe error messages from ViewModel events
   --------------------------- */
internal class WynnHomePageFragmentInitObserversClosure3(private val refs: WynnHomePageFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        refs.apply {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }
}
