/*
 * Applies a bottom-sheet layout command from a (tag, height) pair. The height always becomes the
 * fragment's peekHeight. The tag, compared against NearByBikesFragment's class name plus a suffix,
 * picks how the sheet is set up. Several branches enable dragging, change the peek height or
 * state, then lock dragging again; others leave the sheet draggable. Two paths post peekRunnable
 * on the fragment handler one second later. Tags that match no suffix fall back to the view
 * model's pending-swap and swapStatus checks.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import timber.log.Timber

class LtrJourneyMapFragmentInitObserverClosure47(private val fragment: LtrJourneyMapFragment) : (Pair<String, Int>) -> Unit {
    
    override fun invoke(result: Pair<String, Int>) {
        Timber.d("%s", result.first)
        // Stored before branching so every branch reads the new height through peekHeight, which
        // was just set from a non-null Int.
        fragment.peekHeight = result.second
        // NO_SWAP: collapses to the new peek height and leaves the sheet locked against dragging.
        if (result.first == NearByBikesFragment::class.java.name + "NO_SWAP") {
            fragment.bottomSheetBehavior!!.isDraggable = true
            fragment.bottomSheetBehavior!!.setPeekHeight(fragment.peekHeight!!)
            fragment.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
            fragment.bottomSheetBehavior!!.setSkipCollapsed(false)
            fragment.bottomSheetBehavior!!.isDraggable = false
        } else if (result.first == NearByBikesFragment::class.java.name + "ONRIDE") {
            fragment.bottomSheetBehavior!!.isDraggable = true
            fragment.bottomSheetBehavior!!.setPeekHeight(fragment.peekHeight!!)
            fragment.bottomSheetBehavior!!.setSkipCollapsed(false)
            fragment.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
        } else if (result.first == NearByBikesFragment::class.java.name + "EXPENDED") {
            fragment.bottomSheetBehavior!!.isDraggable = true
            fragment.bottomSheetBehavior!!.setSkipCollapsed(false)
            fragment.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            fragment.bottomSheetBehavior!!.isDraggable = false
        } else if (result.first == NearByBikesFragment::class.java.name + "PEAKHEIGHT") {
            fragment.bottomSheetBehavior!!.isDraggable = true
            fragment.bottomSheetBehavior!!.setPeekHeight(fragment.peekHeight!!)
            fragment.bottomSheetBehavior!!.setSkipCollapsed(false)
            fragment.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            // Removing before posting keeps at most one pending peekRunnable when this command
            // arrives repeatedly.
            fragment.handler.removeCallbacks(fragment.peekRunnable)
            fragment.handler.postDelayed(
                fragment.peekRunnable,
                1000L
            )
        } else {
            // Any other tag: a pending swap keeps the sheet expanded and locked and posts false to
            // bleDetailsLiveData.
            if (fragment.hasPendingSwap(fragment.viewModel)) {
                fragment.bottomSheetBehavior!!.isDraggable = false
                fragment.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                fragment.viewModel!!.bleDetailsLiveData.postValue(false)
            } else {
                // Granted, requested or paid swaps expand and lock the sheet at the new peek
                // height, with no delayed runnable.
                if (fragment.viewModel!!.swapStatus === LtrJourneyViewModel.SwapStatus.SWAP_GRANTED || fragment.viewModel!!.swapStatus === LtrJourneyViewModel.SwapStatus.SWAP_REQUESTED || fragment.viewModel!!.swapStatus === LtrJourneyViewModel.SwapStatus.PAY_SWAP) {
                    fragment.bottomSheetBehavior!!.isDraggable = true
                    fragment.bottomSheetBehavior!!.setPeekHeight(fragment.peekHeight!!)
                    fragment.bottomSheetBehavior!!.setSkipCollapsed(false)
                    fragment.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                    fragment.bottomSheetBehavior!!.isDraggable = false
                } else {
                    // With none of those swap states the sheet expands, stays draggable and defers
                    // to peekRunnable after 1000 ms, as in PEAKHEIGHT.
                    fragment.bottomSheetBehavior!!.isDraggable = true
                    fragment.bottomSheetBehavior!!.setPeekHeight(fragment.peekHeight!!)
                    fragment.bottomSheetBehavior!!.setSkipCollapsed(false)
                    fragment.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                    fragment.handler.removeCallbacks(fragment.peekRunnable)
                    fragment.handler.postDelayed(
                        fragment.peekRunnable,
                        1000L
                    )
                }
            }
        }
    }
}
