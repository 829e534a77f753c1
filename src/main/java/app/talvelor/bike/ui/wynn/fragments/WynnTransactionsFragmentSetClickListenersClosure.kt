package app.talvelor.bike.ui.wynn.fragments

import android.view.View
import kotlin.jvm.internal.Lambda

// Click handler that forwards the click to the activity's back-press dispatcher.
internal class WynnTransactionsFragmentSetClickListenersClosure(private val fragment: WynnTransactionsFragment) : Lambda<Unit>(1), (View) -> Unit {
    /**
     * The View argument is ignored; any click behaves like a system back press.
     */
    override fun invoke(view: View) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // clicked.
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
