/*
 * Turns an error status pair into a no-zone general bottom sheet, built on the fragment's context
 * with a bike-not-available dialog closure. The sheet is shown only when the fragment's view
 * lifecycle is resumed at delivery.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.Lifecycle
import app.talvelor.bike.R
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

/**
 * Shows the error message of the received pair in a bottom sheet while the fragment's view is resumed.
 */
internal class WynnSwapStationDetailsFragmentInitObserversClosure6(
    private val fragment: WynnSwapStationDetailsFragment
) : (Pair<Int, String>) -> Unit {
    override fun invoke(status: Pair<Int, String>) {
        val st = fragment.viewLifecycleOwner.lifecycle.currentState
        if (st == Lifecycle.State.RESUMED) {
            GeneralBottomSheetDialog(
                fragment.requireContext(),
                BottomSheetType.NO_ZONE,
                WynnSwapStationDetailsFragmentShowErrorDialogBikeNotAvailableDialogClosure()
            ).apply {
                configure()
                setMessage("")
                // Only the pair's string is displayed, as the subheading; e.g. (1, "Station
                // closed") shows "Station closed" below the got-it heading.
                setSubHeadingText(status.second)
                setHeadingText(fragment.getString(R.string.txt_got_it))
                show()
            }
        }
    }
}
