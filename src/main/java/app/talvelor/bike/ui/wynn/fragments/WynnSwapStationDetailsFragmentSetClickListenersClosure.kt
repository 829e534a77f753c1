/*
 * Click handler that calls the fragment's sheetCallback.onSheetExpanded and ignores which view was
 * clicked.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View

internal class WynnSwapStationDetailsFragmentSetClickListenersClosure(private val fragment: WynnSwapStationDetailsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.sheetCallback.onSheetExpanded()
    }
}
