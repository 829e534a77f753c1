/*
 * Applies an observed peek height to the bottom sheet, collapses it there, locks dragging and
 * keeps collapsed reachable; a null height or behavior throws.
 */
package app.talvelor.bike.ui.ltr.fragments

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class LtrJourneyMapFragmentInitObserverClosure20(private val fragment: LtrJourneyMapFragment) :
    Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        fragment.bottomSheetBehavior!!.setPeekHeight(integer!!)
        fragment.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
        fragment.bottomSheetBehavior!!.isDraggable = false
        fragment.bottomSheetBehavior!!.setSkipCollapsed(false)
    }
}
