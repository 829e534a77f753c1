/*
 * A bottom sheet callback whose state-change and slide handlers both do nothing, so attaching it
 * adds no behavior.
 */
package app.talvelor.bike.lease.bottomSheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LtrHourEndRideSummaryBottomSheetFragmentOnViewCreatedClosure1x1 : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
